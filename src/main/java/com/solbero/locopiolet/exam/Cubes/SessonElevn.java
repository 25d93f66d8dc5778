/*
 * Runs a timed twelve-question quiz screen in which each question offers six tappable images and
 * exactly one image per question is scored as correct. onCreate builds the views, reads the time
 * limit from the launching intent and starts a one-second countdown. Each tap marks the image,
 * plays a sound, passes that question's answer row to CommanClass.disable and, for the right
 * image, raises the shared counter number. The score reaches one of two result dialogs, either
 * from the Submit button or from the timer running out. Both dialogs store the score under "hd11",
 * unlock stage "hd12" when the score meets CommanClass.hiddencubeTotalNumber, and hand off to
 * CommanClass.nextActivityForCube.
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
 * Activity is its own click listener, so every answer image and the Submit button arrive in the
 * single onClick method below and are told apart by reference comparison.
 */
public class SessonElevn extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in init, which onCreate calls before the timer starts, so it exists by the time
     * either result dialog writes marks or stage.
     */
    LocalDatabase localDatabase;

    /**
     * Root container of the quiz; both result dialogs pass it to CommanClass.disable once a score
     * has been shown.
     */
    LinearLayout llParent;
    /**
     * One row per question, holding that question's six images; llAnsN is what gets passed to
     * CommanClass.disable after any image of question N is tapped.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12;
    Button btSubmit;
    /**
     * Countdown length in milliseconds, taken from the "time" extra or defaulting to three
     * minutes.
     */
    long durationMillis;
    /**
     * Created once in onCreate and replayed on each tap; both players are released in onDestroy.
     */
    MediaPlayer rightSound, wrongSound;
    Intent intent;
    TextView tvCounter;
    /**
     * Count of correct answers so far, starting at 0; onClick adds one per correct tap and the
     * value is passed to the popups, which store and display it.
     */
    int number = 0;
    /**
     * Kept as a field so onDestroy and sessionpopup can cancel it before onFinish fires.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Images named iv_Q_X are choice X (a to f) of question Q (1 to 12); each is bound in init
     * from the matching layout id.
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

    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_eleven);
        showAdds();

        init();
        intent = getIntent();

        // The extra is read as a String and parsed, not read as a long, so callers must put the
        // duration as decimal text in milliseconds.
        String val = intent.getStringExtra("time");

        if (val != null) {
            // Long.parseLong throws NumberFormatException if the extra is present but not a
            // number, so a bad value stops the activity here.
            durationMillis = Long.parseLong(intent.getStringExtra("time"));
        } else {
            // Default of 180000 ms is three minutes when no "time" extra is supplied.
            durationMillis = 180000;
        }
        tvCounter = (TextView) findViewById(R.id.counter);

        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);

        // Ticks every 1000 ms from durationMillis down to zero; the anonymous timer reads the
        // outer fields tvCounter and number at the moment each callback runs.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes are whole minutes left and seconds are the remainder after removing
                // them; for 125000 ms this gives 2 minutes and 125 - 120 = 5 seconds, shown as
                // "Time 2:5 " because the format does not pad with zeros.
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),

                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                tvCounter.setText("Time: 0");
                // Uses the value of number at the moment time runs out, so any answers given up to
                // then are counted.
                timeOutPopup(number);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling timeOutPopup, and so from writing marks
        // and opening a dialog, after the activity is gone.
        yourCountDownTimer.cancel();
        // MediaPlayer holds native playback resources that are freed only by release, so both
        // players are released here; neither may be started after this point.
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Wires every view this screen uses and registers this activity as the click listener for all
     * 72 answer images and the Submit button; any new choice needs both a lookup here and a branch
     * in onClick.
     */
    public void init() {
        localDatabase = new LocalDatabase(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so the up arrow enabled below can be shown; the title
        // is hidden in favour of the layout's own views.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow runs the normal back handling and then finish, so tapping
                // it leaves the quiz without showing a score or saving marks.
                onBackPressed();
                finish();
            }
        });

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

        // Each answer row must be the parent of the six images of the same number, because onClick
        // disables the row matching the tapped question.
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

        // Submit ends the quiz early; its click path cancels the timer and shows the score dialog.
        btSubmit = (Button) findViewById(R.id.bt_submit);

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
            // Every branch disables its row right after changing the image, so the marker is the
            // last change made to that row.
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_b) {
            iv_1_b.setImageResource(R.drawable.iv_right);
            // Correct choice for question 1: shows the right marker, plays rightSound and adds one
            // to number.
            CommanClass.disable(llAns1);
            rightSound.start();
            number++;
        } else if (v == iv_1_c) {
            iv_1_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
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
            iv_2_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_f) {
            // Correct choice for question 2.
            iv_2_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns2);
            rightSound.start();
            number++;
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
            // Correct choice for question 3; the increment here comes before the sound, which
            // makes no difference to the score.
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
            // Correct choice for question 4.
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
            // Correct choice for question 5.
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
            // Correct choice for question 6.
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
            iv_7_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_f) {
            // Correct choice for question 7.
            iv_7_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            rightSound.start();
            number++;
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
            // Correct choice for question 8.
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
            iv_9_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_d) {
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_e) {
            iv_9_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_f) {
            // Correct choice for question 9.
            iv_9_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            rightSound.start();
            number++;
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
            iv_10_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_f) {
            // Correct choice for question 10.
            iv_10_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            rightSound.start();
            number++;
        } else if (v == iv_11_a) {
            iv_11_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_b) {
            iv_11_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_c) {
            // Correct choice for question 11.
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
            // Correct choice for question 12.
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
            // Passes the current count so the dialog shows what the user has earned so far,
            // including questions left unanswered as not scored.
            sessionpopup(number);
        }
    }


    private void showAdds() {
        // Loads the shared banner request from AppController into the layout's adView; it must run
        // after setContentView or the lookup returns null.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);

    }

    /**
     * Shows the plain time_out_popup layout, whose OK label only dismisses the dialog; it takes no
     * score and writes nothing.
     */
    private void timeOutPopup() {
        final Dialog openDialog = new Dialog(this);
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
     * Called from the timer's onFinish with the score at that moment; it saves the result first
     * and then builds the dialog, so the marks are stored even if the user never presses OK.
     */
    private void timeOutPopup(final int number) {

        // Stores the score as text under key "hd11", matching this quiz's session number 11 used
        // in the hand-off below.
        localDatabase.setMarks("hd11", String.valueOf(number));
        // Reaching the threshold unlocks stage "hd12"; a lower score leaves the stored stage as it
        // was.
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd12");
        }
        // Blocks the quiz so no further taps can change number after the score has been saved.
        CommanClass.disable(llParent);

        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touching outside the dialog does not close it, so the user normally leaves through the
        // OK label and its hand-off.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // The total is written as the fixed text "12", matching the twelve questions in onClick
        // rather than being counted.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));


        // The three comparisons cover every int, so exactly one branch runs; a score equal to the
        // threshold gets header8, one above it gets header9, and one below it gets the fail title
        // with a restart label. In this dialog the result text goes in tvTitle, made visible here,
        // and tvHeader always says time_out.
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

        // Dismisses before handing off, passing the score, session number 11 and false to
        // CommanClass.nextActivityForCube, which decides where to go next.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonElevn.this, number, 11, false);
            }
        });
        openDialog.show();
    }

    /**
     * Submit path: same save, unlock and hand-off as the timeout dialog, but the timer is
     * cancelled first so onFinish cannot later save again and open a second dialog.
     */
    private void sessionpopup(final int number) {
        yourCountDownTimer.cancel();
        // Disabling the root right away stops any answer taps from changing number while the
        // dialog is up.
        CommanClass.disable(llParent);
        // Same "hd11" key as the timeout path, so whichever dialog runs last decides the stored
        // marks for this session.
        localDatabase.setMarks("hd11", String.valueOf(number));
        // A score at or above CommanClass.hiddencubeTotalNumber unlocks "hd12"; for example, one
        // below it does not.
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd12");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);

        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);


        // Total again written as the fixed text "12"; it must be changed together with the number
        // of questions handled in onClick.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Unlike the timeout dialog, the result heading goes in tvHeader and the explanation in
        // tvTitle, and tvTitle's visibility is left as the layout defines it. Equal uses header8,
        // greater uses header9, and lower uses the fail texts and the restart label.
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
        // Same hand-off as the timeout dialog: the score, session 11 and false go to
        // CommanClass.nextActivityForCube after the dialog is dismissed.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonElevn.this, number, 11, false);
            }
        });
        openDialog.show();
    }
}
