/*
 * Runs a timed twelve-question picture quiz in which each question row holds six tappable images.
 * Tapping an image marks it with a right or wrong picture, plays a sound and hands its row to
 * CommanClass.disable; the correct choice also adds one to the shared counter number. A
 * CountDownTimer started in onCreate shows the remaining time and calls timeOutPopup(number) when
 * it runs out, while the submit button calls sessionpopup(number), which cancels the timer first.
 * Both popups save the score under "hd4", unlock "hd5" when the score reaches
 * CommanClass.hiddencubeTotalNumber, show the score out of 12, and on Ok pass it to
 * CommanClass.nextActivityForCube with session 4.
 */
package com.solbero.locopiolet.exam.Cubes;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the single click listener for all 72 choice images and the submit button, so every tap
 * is routed through the one onClick chain below.
 */
public class SessonFour extends AppCompatActivity implements View.OnClickListener {
    Intent i;
    /**
     * Countdown length in milliseconds, taken from the "time" extra or else 180000, which is three
     * minutes.
     */
    long durationMillis;
    Toolbar toolbar;
    TextView tvCounter;
    /**
     * Started in onCreate and cancelled both on submit and in onDestroy, so onFinish cannot open
     * the timeout popup after either of those.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Root container of the quiz; it is handed to CommanClass.disable as soon as either result
     * popup is built.
     */
    LinearLayout llParent;
    /**
     * Receives the score as text under the key "hd4", and the stage "hd5" once the pass mark is
     * reached.
     */
    LocalDatabase localDatabase;
    /**
     * Created in onCreate and released in onDestroy; onClick starts one of the two on every choice
     * tap.
     */
    MediaPlayer rightSound, wrongSound;
    /**
     * Count of correct choices tapped so far. It is only ever incremented, never reset within this
     * activity, and both popups take it as the final score.
     */
    int number = 0;

    /**
     * Choice images: the number is the question (1 to 12) and the letter one of its six options, a
     * to f.
     */
    ImageView iv_1_a, iv_1_b, iv_1_c, iv_1_d, iv_1_e, iv_1_f;
    ImageView iv_2_a, iv_2_b, iv_2_c, iv_2_d, iv_2_e, iv_2_f;
    ImageView iv_3_a, iv_3_b, iv_3_c, iv_3_d, iv_3_e, iv_3_f;
    ImageView iv_4_a, iv_4_b, iv_4_c, iv_4_d, iv_4_e, iv_4_f;
    ImageView iv_5_a, iv_5_b, iv_5_c, iv_5_d, iv_5_e, iv_5_f;
    ImageView iv_6_a, iv_6_b, iv_6_c, iv_6_d, iv_6_e, iv_6_f;
    ImageView iv_7_a, iv_7_b, iv_7_c, iv_7_d, iv_7_e, iv_7_f;
    ImageView iv_8_a, iv_8_b, iv_8_c, iv_8_d, iv_8_e, iv_8_f;
    ImageView iv_9_a, iv_9_b, iv_9_c, iv_9_d, iv_9_e, iv_9_f;
    ImageView iv_10_a, iv_10_b, iv_10_c, iv_10_d, iv_10_e, iv_10_f;
    ImageView iv_11_a, iv_11_b, iv_11_c, iv_11_d, iv_11_e, iv_11_f;
    ImageView iv_12_a, iv_12_b, iv_12_c, iv_12_d, iv_12_e, iv_12_f;

    /**
     * One row per question holding its six choices; after any tap in a row, onClick passes that
     * row to CommanClass.disable.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10,
            llAns11, llAns12;
    Button btSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showAdds and init, because both look views up with
        // findViewById, which returns null for ids not in the current layout.
        setContentView(R.layout.session_four);
        showAdds();
        init();
        i = getIntent();
        // A missing extra falls back to the default below; a value that is not a plain whole
        // number makes Long.parseLong throw NumberFormatException.
        String val = i.getStringExtra("time");
        if (val != null) {
            // The string is read as milliseconds, so "150000" gives a countdown of 2 minutes 30
            // seconds.
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            durationMillis = 180000L;
        }
        tvCounter = (TextView) findViewById(R.id.counter);
        // The players are created after init has attached the click listeners, which is fine
        // because taps are only dispatched once onCreate has returned.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Counts down durationMillis in 1000 ms steps, updating tvCounter on each tick and scoring
        // the attempt when time runs out.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and the leftover seconds without zero padding. For 125000
                // ms, toMinutes gives 2 and toSeconds gives 125; subtracting 2 × 60 = 120 leaves
                // 5, so the label reads "Time 2:5 ".
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                        toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The label is set here because the tick callback does not report zero itself.
                tvCounter.setText("Time: 0");
                // Scores whatever has been answered so far; questions left untouched add nothing
                // to number.
                timeOutPopup(number);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from opening a dialog for a destroyed activity. After release,
        // neither MediaPlayer may be started again.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Sets up the toolbar, looks up every choice image and answer row, and registers this activity
     * as their click listener. It must run after setContentView.
     */
    public void init() {
        localDatabase = new LocalDatabase(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the action bar wrapping the toolbar that was just passed to
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves like back, followed by finish to close this quiz screen.
                onBackPressed();
                finish();
            }
        });
        // Every id here must exist in session_four; otherwise the lookup gives null and the later
        // setOnClickListener calls throw NullPointerException.
        iv_1_a = (ImageView) findViewById(R.id.iv_1_a);
        iv_1_b = (ImageView) findViewById(R.id.iv_1_b);
        iv_1_c = (ImageView) findViewById(R.id.iv_1_c);
        iv_1_d = (ImageView) findViewById(R.id.iv_1_d);
        iv_1_e = (ImageView) findViewById(R.id.iv_1_e);
        iv_1_f = (ImageView) findViewById(R.id.iv_1_f);

        iv_2_a = (ImageView) findViewById(R.id.iv_2_a);
        iv_2_b = (ImageView) findViewById(R.id.iv_2_b);
        iv_2_c = (ImageView) findViewById(R.id.iv_2_c);
        iv_2_d = (ImageView) findViewById(R.id.iv_2_d);
        iv_2_e = (ImageView) findViewById(R.id.iv_2_e);
        iv_2_f = (ImageView) findViewById(R.id.iv_2_f);

        iv_3_a = (ImageView) findViewById(R.id.iv_3_a);
        iv_3_b = (ImageView) findViewById(R.id.iv_3_b);
        iv_3_c = (ImageView) findViewById(R.id.iv_3_c);
        iv_3_d = (ImageView) findViewById(R.id.iv_3_d);
        iv_3_e = (ImageView) findViewById(R.id.iv_3_e);
        iv_3_f = (ImageView) findViewById(R.id.iv_3_f);

        iv_4_a = (ImageView) findViewById(R.id.iv_4_a);
        iv_4_b = (ImageView) findViewById(R.id.iv_4_b);
        iv_4_c = (ImageView) findViewById(R.id.iv_4_c);
        iv_4_d = (ImageView) findViewById(R.id.iv_4_d);
        iv_4_e = (ImageView) findViewById(R.id.iv_4_e);
        iv_4_f = (ImageView) findViewById(R.id.iv_4_f);

        iv_5_a = (ImageView) findViewById(R.id.iv_5_a);
        iv_5_b = (ImageView) findViewById(R.id.iv_5_b);
        iv_5_c = (ImageView) findViewById(R.id.iv_5_c);
        iv_5_d = (ImageView) findViewById(R.id.iv_5_d);
        iv_5_e = (ImageView) findViewById(R.id.iv_5_e);
        iv_5_f = (ImageView) findViewById(R.id.iv_5_f);

        iv_6_a = (ImageView) findViewById(R.id.iv_6_a);
        iv_6_b = (ImageView) findViewById(R.id.iv_6_b);
        iv_6_c = (ImageView) findViewById(R.id.iv_6_c);
        iv_6_d = (ImageView) findViewById(R.id.iv_6_d);
        iv_6_e = (ImageView) findViewById(R.id.iv_6_e);
        iv_6_f = (ImageView) findViewById(R.id.iv_6_f);

        iv_7_a = (ImageView) findViewById(R.id.iv_7_a);
        iv_7_b = (ImageView) findViewById(R.id.iv_7_b);
        iv_7_c = (ImageView) findViewById(R.id.iv_7_c);
        iv_7_d = (ImageView) findViewById(R.id.iv_7_d);
        iv_7_e = (ImageView) findViewById(R.id.iv_7_e);
        iv_7_f = (ImageView) findViewById(R.id.iv_7_f);

        iv_8_a = (ImageView) findViewById(R.id.iv_8_a);
        iv_8_b = (ImageView) findViewById(R.id.iv_8_b);
        iv_8_c = (ImageView) findViewById(R.id.iv_8_c);
        iv_8_d = (ImageView) findViewById(R.id.iv_8_d);
        iv_8_e = (ImageView) findViewById(R.id.iv_8_e);
        iv_8_f = (ImageView) findViewById(R.id.iv_8_f);

        iv_9_a = (ImageView) findViewById(R.id.iv_9_a);
        iv_9_b = (ImageView) findViewById(R.id.iv_9_b);
        iv_9_c = (ImageView) findViewById(R.id.iv_9_c);
        iv_9_d = (ImageView) findViewById(R.id.iv_9_d);
        iv_9_e = (ImageView) findViewById(R.id.iv_9_e);
        iv_9_f = (ImageView) findViewById(R.id.iv_9_f);

        iv_10_a = (ImageView) findViewById(R.id.iv_10_a);
        iv_10_b = (ImageView) findViewById(R.id.iv_10_b);
        iv_10_c = (ImageView) findViewById(R.id.iv_10_c);
        iv_10_d = (ImageView) findViewById(R.id.iv_10_d);
        iv_10_e = (ImageView) findViewById(R.id.iv_10_e);
        iv_10_f = (ImageView) findViewById(R.id.iv_10_f);

        iv_11_a = (ImageView) findViewById(R.id.iv_11_a);
        iv_11_b = (ImageView) findViewById(R.id.iv_11_b);
        iv_11_c = (ImageView) findViewById(R.id.iv_11_c);
        iv_11_d = (ImageView) findViewById(R.id.iv_11_d);
        iv_11_e = (ImageView) findViewById(R.id.iv_11_e);
        iv_11_f = (ImageView) findViewById(R.id.iv_11_f);

        iv_12_a = (ImageView) findViewById(R.id.iv_12_a);
        iv_12_b = (ImageView) findViewById(R.id.iv_12_b);
        iv_12_c = (ImageView) findViewById(R.id.iv_12_c);
        iv_12_d = (ImageView) findViewById(R.id.iv_12_d);
        iv_12_e = (ImageView) findViewById(R.id.iv_12_e);
        iv_12_f = (ImageView) findViewById(R.id.iv_12_f);

        // The rows are kept so that onClick can hand a whole question, not just the tapped image,
        // to CommanClass.disable.
        llAns1 = (LinearLayout) findViewById(R.id.ll_ans1);
        llAns2 = (LinearLayout) findViewById(R.id.ll_ans2);
        llAns3 = (LinearLayout) findViewById(R.id.ll_ans3);
        llAns4 = (LinearLayout) findViewById(R.id.ll_ans4);
        llAns5 = (LinearLayout) findViewById(R.id.ll_ans5);
        llAns6 = (LinearLayout) findViewById(R.id.ll_ans6);
        llAns7 = (LinearLayout) findViewById(R.id.ll_ans7);
        llAns8 = (LinearLayout) findViewById(R.id.ll_ans8);
        llAns9 = (LinearLayout) findViewById(R.id.ll_ans9);
        llAns10 = (LinearLayout) findViewById(R.id.ll_ans10);
        llAns11 = (LinearLayout) findViewById(R.id.ll_ans11);
        llAns12 = (LinearLayout) findViewById(R.id.ll_ans12);

        btSubmit = (Button) findViewById(R.id.bt_submit);
        // Only views registered here reach onClick, so an image without this call could never be
        // scored.
        btSubmit.setOnClickListener(this);
        iv_1_a.setOnClickListener(this);
        iv_1_b.setOnClickListener(this);
        iv_1_c.setOnClickListener(this);
        iv_1_d.setOnClickListener(this);
        iv_1_e.setOnClickListener(this);
        iv_1_f.setOnClickListener(this);

        iv_2_a.setOnClickListener(this);
        iv_2_b.setOnClickListener(this);
        iv_2_c.setOnClickListener(this);
        iv_2_d.setOnClickListener(this);
        iv_2_e.setOnClickListener(this);
        iv_2_f.setOnClickListener(this);

        iv_3_a.setOnClickListener(this);
        iv_3_b.setOnClickListener(this);
        iv_3_c.setOnClickListener(this);
        iv_3_d.setOnClickListener(this);
        iv_3_e.setOnClickListener(this);
        iv_3_f.setOnClickListener(this);

        iv_4_a.setOnClickListener(this);
        iv_4_b.setOnClickListener(this);
        iv_4_c.setOnClickListener(this);
        iv_4_d.setOnClickListener(this);
        iv_4_e.setOnClickListener(this);
        iv_4_f.setOnClickListener(this);

        iv_5_a.setOnClickListener(this);
        iv_5_b.setOnClickListener(this);
        iv_5_c.setOnClickListener(this);
        iv_5_d.setOnClickListener(this);
        iv_5_e.setOnClickListener(this);
        iv_5_f.setOnClickListener(this);

        iv_6_a.setOnClickListener(this);
        iv_6_b.setOnClickListener(this);
        iv_6_c.setOnClickListener(this);
        iv_6_d.setOnClickListener(this);
        iv_6_e.setOnClickListener(this);
        iv_6_f.setOnClickListener(this);

        iv_7_a.setOnClickListener(this);
        iv_7_b.setOnClickListener(this);
        iv_7_c.setOnClickListener(this);
        iv_7_d.setOnClickListener(this);
        iv_7_e.setOnClickListener(this);
        iv_7_f.setOnClickListener(this);

        iv_8_a.setOnClickListener(this);
        iv_8_b.setOnClickListener(this);
        iv_8_c.setOnClickListener(this);
        iv_8_d.setOnClickListener(this);
        iv_8_e.setOnClickListener(this);
        iv_8_f.setOnClickListener(this);

        iv_9_a.setOnClickListener(this);
        iv_9_b.setOnClickListener(this);
        iv_9_c.setOnClickListener(this);
        iv_9_d.setOnClickListener(this);
        iv_9_e.setOnClickListener(this);
        iv_9_f.setOnClickListener(this);

        iv_10_a.setOnClickListener(this);
        iv_10_b.setOnClickListener(this);
        iv_10_c.setOnClickListener(this);
        iv_10_d.setOnClickListener(this);
        iv_10_e.setOnClickListener(this);
        iv_10_f.setOnClickListener(this);

        iv_11_a.setOnClickListener(this);
        iv_11_b.setOnClickListener(this);
        iv_11_c.setOnClickListener(this);
        iv_11_d.setOnClickListener(this);
        iv_11_e.setOnClickListener(this);
        iv_11_f.setOnClickListener(this);

        iv_12_a.setOnClickListener(this);
        iv_12_b.setOnClickListener(this);
        iv_12_c.setOnClickListener(this);
        iv_12_d.setOnClickListener(this);
        iv_12_e.setOnClickListener(this);
        iv_12_f.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_1_a) {
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            // The whole question's row is passed, so whether a second tap in question 1 can still
            // change number depends on what CommanClass.disable does to llAns1.
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_b) {
            iv_1_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_c) {
            iv_1_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            // The increment happens only in correct branches. For example, answering questions 1
            // and 2 right and 3 wrong leaves number at 2.
            number++;
            rightSound.start();
        } else if (v == iv_1_d) {
            iv_1_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_e) {
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_2_a) {
            iv_2_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_b) {
            iv_2_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_c) {
            iv_2_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_d) {
            iv_2_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_e) {
            iv_2_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns2);
            number++;
            rightSound.start();
        } else if (v == iv_2_f) {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_3_a) {
            iv_3_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_b) {
            iv_3_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_c) {
            iv_3_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_d) {
            iv_3_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns3);
            number++;
            rightSound.start();
        } else if (v == iv_3_e) {
            iv_3_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_f) {
            iv_3_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_4_a) {
            iv_4_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_b) {
            iv_4_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_c) {
            iv_4_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_d) {
            iv_4_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns4);
            number++;
            rightSound.start();
        } else if (v == iv_4_e) {
            iv_4_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_5_a) {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_b) {
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_c) {
            iv_5_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns5);
            number++;
            rightSound.start();
        } else if (v == iv_5_d) {
            iv_5_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_e) {
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_f) {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_6_a) {
            iv_6_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_b) {
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_c) {
            iv_6_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_d) {
            iv_6_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_e) {
            iv_6_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns6);
            number++;
            rightSound.start();
        } else if (v == iv_6_f) {
            iv_6_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_7_a) {
            iv_7_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_b) {
            iv_7_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_c) {
            iv_7_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_d) {
            iv_7_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_e) {
            iv_7_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            number++;
            rightSound.start();
        } else if (v == iv_7_f) {
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_8_a) {
            iv_8_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_b) {
            iv_8_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_c) {
            iv_8_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_d) {
            iv_8_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            number++;
            rightSound.start();
        } else if (v == iv_8_f) {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_9_a) {
            iv_9_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_b) {
            iv_9_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_c) {
            iv_9_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            number++;
            rightSound.start();
        } else if (v == iv_9_d) {
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_e) {
            iv_9_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_f) {
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_10_a) {
            iv_10_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_b) {
            iv_10_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_c) {
            iv_10_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_d) {
            iv_10_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            number++;
            rightSound.start();
        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_f) {
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_11_a) {
            iv_11_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_b) {
            iv_11_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_c) {
            iv_11_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            number++;
            rightSound.start();
        } else if (v == iv_11_d) {
            iv_11_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_e) {
            iv_11_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_f) {
            iv_11_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_12_a) {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_b) {
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_c) {
            iv_12_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            number++;
            rightSound.start();
        } else if (v == iv_12_d) {
            iv_12_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_e) {
            iv_12_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == btSubmit) {
            // The current value of number is passed in; the popup's final parameter keeps that
            // value for its Ok handler.
            sessionpopup(number);
        }

    }

    /**
     * Loads AppController's shared banner request into the layout's adView, which must already be
     * inflated for the lookup to succeed.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Shows the time_out_popup layout with an Ok label that only dismisses the dialog. Unlike the
     * overload that takes a score, it saves nothing and navigates nowhere.
     */
    private void timeOutPopup() {

        final Dialog openDialog = new Dialog(SessonFour.this);
        openDialog.setContentView(R.layout.time_out_popup);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }

    /**
     * Timer-expiry path: saves the score, passes the quiz root to CommanClass.disable and shows
     * the result dialog. It does not cancel the timer, because onFinish has already ended it.
     */
    private void timeOutPopup(final int number) {
        // The score is saved before the dialog appears, so it is kept even if Ok is never tapped.
        localDatabase.setMarks("hd4", String.valueOf(number));
        // Reaching the pass mark unlocks stage "hd5". With a pass mark of, say, 9, a score of 9 or
        // more sets it and a score of 8 does not.
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd5");
        }
        // Passes the root to the same helper used for single questions; this happens before the
        // dialog opens.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(SessonFour.this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not dismiss it, which leaves Ok as the way on to the next
        // screen.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total is the fixed text "12", matching the twelve questions in this layout; it is
        // not counted from the rows.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // Exactly one of the three comparisons holds, so every score sets a title, a header and a
        // button label. The equal and above cases differ only in the title string, and the below
        // case uses the restart label.
        if (number == CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        // Ok passes the score and session number 4 to CommanClass.nextActivityForCube, with false
        // as the last argument, after closing the dialog.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonFour.this, number,
                        4, false);
            }
        });
        openDialog.show();
    }

    /**
     * Submit path: cancels the timer first, so onFinish cannot later open a second result dialog
     * or save the score again. It then follows the same save, disable and show steps as the
     * timeout popup.
     */
    private void sessionpopup(final int number) {
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        localDatabase.setMarks("hd4", String.valueOf(number));
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd5");
        }
        final Dialog openDialog = new Dialog(SessonFour.this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // Unlike the timeout dialog, the verdict goes in tvHeader and tvTitle gets the explanatory
        // text; tvTitle's visibility is left as the layout sets it.
        if (number == CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Same hand-off as the timeout dialog, so both ways of ending the quiz lead to the
                // same next-screen choice for a given score.
                CommanClass.nextActivityForCube(SessonFour.this, number,
                        4, false);
            }
        });
        openDialog.show();
    }

    /**
     * Alternate navigation. With a connection, a score at or above the pass mark opens SessonFive
     * and a lower one opens a new SessonFour, both with CommanClass.time2_30minut as the "time"
     * extra. Without a connection, only the internet alert is shown and this screen stays open.
     */
    private void nextActivityFor(int number) {
        if (CommanClass.isInternet(SessonFour.this)) {
            if (number >= CommanClass.hiddencubeTotalNumber) {
                Intent i = new Intent(SessonFour.this, SessonFive.class);
                i.putExtra("time", CommanClass.time2_30minut);
                startActivity(i);
                // finish removes this scored attempt from the back stack, so back does not return
                // to it.
                finish();
            } else {
                // A new instance starts with number at 0 and its own fresh timer.
                Intent i = new Intent(SessonFour.this, SessonFour.class);
                i.putExtra("time", CommanClass.time2_30minut);
                startActivity(i);
                finish();
            }
        } else {
            CommanClass.interNetAlertDiloag(this);
        }
    }
}
