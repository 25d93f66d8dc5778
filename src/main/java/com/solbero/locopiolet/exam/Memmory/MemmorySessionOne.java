/*
 * Runs a timed, two-phase memory exercise: the question image is shown for a countdown, then
 * hidden and replaced by twelve rows of six image choices for a second countdown of the same
 * length. Each tap marks the chosen image right or wrong, plays a matching sound, hands its row to
 * CommanClass.disable and, for the one correct image per row, adds to the shared counter number.
 * The session ends either when the user presses submit or when the answer countdown runs out. Both
 * paths save the score under "m1", may set stage "m2", and show a result dialog whose button hands
 * the score to CommanClass.nextActivityForMemory.
 */
package com.solbero.locopiolet.exam.Memmory;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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
 * The activity is its own click listener for the submit button and all 72 answer images, so every
 * tap goes through onClick, which tells the views apart by reference.
 */
public class MemmorySessionOne extends AppCompatActivity implements View.OnClickListener {
    /**
     * Count of correct taps in this session, starting at 0; it only ever rises, in onClick, and is
     * read by both result popups.
     */
    int number = 0;

    /**
     * One container per question row, numbered 1 to 12; after a tap in row k, llAnsk is passed to
     * CommanClass.disable.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12;
    /**
     * Root container, passed to CommanClass.disable by both popups once the session has ended.
     */
    LinearLayout llParent;
    Button btSubmit;
    Intent i;
    TextView tvCounter;
    CountDownTimer yourCountDownTimer;
    Toolbar toolbar;
    /**
     * Length of each phase in milliseconds, so a session with no early submit lasts twice this
     * value.
     */
    long durationMillis;
    LocalDatabase localDatabase;
    MediaPlayer rightSound, wrongSound;
    TextView tv_heading;
    ImageView iv_question;
    LinearLayout ll_answer;
    /**
     * Answer grid: iv_k_x is choice x (a to f) of question row k, giving 12 rows of 6 images.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        setContentView(R.layout.memmory_session_one);
        tv_heading = findViewById(R.id.tv_heding);
        iv_question = findViewById(R.id.iv_q);
        ll_answer = findViewById(R.id.ll_answer);
        // init() assigns btSubmit, so it must run before btSubmit.setVisibility further down.
        showAdds();
        init();
        i = getIntent();
        // The optional "time" extra holds the phase length in milliseconds as a string;
        // Long.parseLong throws NumberFormatException if it is not a valid long.
        String val = i.getStringExtra("time");
        if (val != null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // When no "time" extra is passed, each phase lasts one minute.
            durationMillis = 60000;
        }

        // The counter view must be assigned before the timer starts, because onTick writes to it.
        tvCounter = (TextView) findViewById(R.id.counter);


        // Both players are created once and reused for every tap, then released in onDestroy.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);


        // Memorise phase: the heading and question image are visible, while the answer grid and
        // submit button stay hidden until the first countdown ends.
        tv_heading.setVisibility(View.VISIBLE);
        iv_question.setVisibility(View.VISIBLE);
        ll_answer.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);


        // First phase: memorize the question, then switch to the answer phase
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            // Splits the remaining time into whole minutes and leftover seconds, with no zero
            // padding: 65000 ms gives toMinutes 1 and toSeconds 65, so 65 − 60 = 5 and the text
            // reads "Time 1:5 ".
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // When the memorise time ends, the heading and question are hidden and the answer grid
            // and submit button are shown, so the user can no longer see the question while
            // answering.
            public void onFinish() {
                tvCounter.setText("Time: 0");
                tv_heading.setVisibility(View.GONE);
                iv_question.setVisibility(View.GONE);
                ll_answer.setVisibility(View.VISIBLE);
                btSubmit.setVisibility(View.VISIBLE);
                // The answer countdown replaces yourCountDownTimer, so a later cancel stops the
                // answer timer rather than this finished one.
                stratAnserTime();
            }
        }.start();

    }

    /**
     * Answer phase. It runs for the same durationMillis and, if not cancelled by submit,
     * ends in the time-out result dialog. It stores the new timer in yourCountDownTimer, so
     * onDestroy and both popups stop the timer that is actually running.
     */
    private void stratAnserTime() {
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            // Same minutes-and-seconds formatting as the memorise phase, for example 30000 ms
            // shows "Time 0:30 ".
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // On time-out the question is shown again next to the answer grid, then the result
            // dialog is opened with whatever score has built up so far.
            public void onFinish() {
                tvCounter.setText("Time: 0:0");
                tv_heading.setVisibility(View.VISIBLE);
                iv_question.setVisibility(View.VISIBLE);
                ll_answer.setVisibility(View.VISIBLE);
                timeOutPopup(number);
            }
        }.start();
    }

    /**
     * Stops whichever countdown is currently stored and frees both sound players when the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the countdown's onTick and onFinish from touching views, or
        // opening a dialog, after the activity is gone.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Binds every view the exercise uses and wires the listeners; onCreate calls it after
     * setContentView and before it touches btSubmit.
     */
    public void init() {
        localDatabase = new LocalDatabase(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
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
        // Submit shares onClick with the answer images and is handled in the last branch there.
        btSubmit.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar shows an up arrow and no title; tapping it runs the back action and then
        // finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // The twelve blocks below follow one pattern: row k looks up iv_k_a to iv_k_f from ids of
        // the same names.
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

        // Every answer image is routed to this activity's onClick, which decides by identity
        // whether the tapped choice is right for its row.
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

    /**
     * Compares the tapped view against each field in turn; the first match wins. The correct
     * choice per row is 1b, 2a, 3e, 4e, 5c, 6d, 7d, 8d, 9b, 10a, 11c and 12d. Every branch shows a
     * right or wrong image, plays a sound and passes its row to CommanClass.disable, and only the
     * correct branch increments number. For example, tapping 1b, 2c and 3e leaves number at 2.
     */
    @Override
    public void onClick(View v) {
        // A wrong choice only changes the tapped image to the wrong mark; it does not reveal which
        // choice was correct.
        if (v == iv_1_a) {
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_b) {
            // Correct choice for row 1: shows the right mark and adds one to the score.
            iv_1_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns1);
        } else if (v == iv_1_c) {
            iv_1_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_d) {
            iv_1_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_e) {
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_2_a) {
            // Correct choice for row 2.
            iv_2_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns2);
        } else if (v == iv_2_b) {
            iv_2_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_c) {
            iv_2_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_d) {
            iv_2_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_e) {
            iv_2_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_f) {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_3_a) {
            iv_3_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_b) {
            iv_3_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_c) {
            iv_3_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_d) {
            iv_3_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_e) {
            // Correct choice for row 3.
            iv_3_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns3);
        } else if (v == iv_3_f) {
            iv_3_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_4_a) {
            iv_4_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_b) {
            iv_4_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_c) {
            iv_4_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_d) {
            iv_4_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_e) {
            // Correct choice for row 4.
            iv_4_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns4);
        } else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_5_a) {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_b) {
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_c) {
            // Correct choice for row 5; the score is incremented after the row is disabled rather
            // than before, which gives the same result inside this single click.
            iv_5_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            CommanClass.disable(llAns5);
            number++;
        } else if (v == iv_5_d) {
            iv_5_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_e) {
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_f) {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_6_a) {
            iv_6_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_b) {
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_c) {
            iv_6_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_d) {
            // Correct choice for row 6.
            iv_6_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns6);
        } else if (v == iv_6_e) {
            iv_6_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_f) {
            iv_6_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_7_a) {
            iv_7_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_b) {
            iv_7_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_c) {
            iv_7_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_d) {
            // Correct choice for row 7.
            iv_7_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            CommanClass.disable(llAns7);
            number++;
        } else if (v == iv_7_e) {
            iv_7_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_f) {
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_8_a) {
            iv_8_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_b) {
            iv_8_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_c) {
            iv_8_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_d) {
            // Correct choice for row 8.
            iv_8_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns8);
        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_f) {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_9_a) {
            iv_9_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_b) {
            // Correct choice for row 9.
            iv_9_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns9);
        } else if (v == iv_9_c) {
            iv_9_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_d) {
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_e) {
            iv_9_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_f) {
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_10_a) {
            // Correct choice for row 10.
            iv_10_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns10);
        } else if (v == iv_10_b) {
            iv_10_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_c) {
            iv_10_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_d) {
            iv_10_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_f) {
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_11_a) {
            iv_11_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_b) {
            iv_11_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_c) {
            // Correct choice for row 11.
            iv_11_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns11);
        } else if (v == iv_11_d) {
            iv_11_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_e) {
            iv_11_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_f) {
            iv_11_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_12_a) {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_b) {
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_c) {
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_d) {
            // Correct choice for row 12.
            iv_12_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns12);
        } else if (v == iv_12_e) {
            iv_12_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == btSubmit) {
            sessionpopup(number);
        }
    }

    /**
     * Loads the banner ad into the layout's adView with the shared request held by AppController.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }


    /**
     * Shows a plain time-out dialog whose OK button only dismisses it; unlike the int overload, it
     * saves nothing and does not navigate.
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
     * End-of-session handling when the answer countdown runs out, called from that timer's
     * onFinish with the current score.
     */
    private void timeOutPopup(int number) {
        // Cancels the stored countdown before the dialog is built, the same first step the submit
        // path takes.
        yourCountDownTimer.cancel();
        // Hands the whole screen to CommanClass.disable so the grid is no longer part of the
        // session once the result dialog is up.
        CommanClass.disable(llParent);
        // The score is saved as a decimal string under key "m1", whether or not the threshold is
        // reached.
        localDatabase.setMarks("m1", String.valueOf(number));
        // A score of 8 or more sets stage "m2".
        if (number >= CommanClass.memoryTotalNumber) {
            localDatabase.setSatage("m2");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not dismiss it, so the user has to go through the OK
        // button and its navigation.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total shown is fixed at 12, the number of question rows, and does not come from
        // CommanClass.memoryTotalNumber.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Chooses the message by comparing the score with CommanClass.memoryTotalNumber: equal and
        // above each get their own title and a next button, and below gets the fail title and a
        // restart button. The header always reads as time-out. The three tests cover every int, so
        // exactly one branch runs.
        if (number == CommanClass.memoryTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.memoryTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        } else if (number < CommanClass.memoryTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));

        }
        // The OK button closes the dialog and passes this activity, the score, 1 and false to
        // CommanClass.nextActivityForMemory, which decides where to go next.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForMemory(MemmorySessionOne.this, number, 1, false);

            }
        });
        openDialog.show();

    }

    /**
     * End-of-session handling after the submit button. It cancels, saves and applies the stage
     * threshold just as the time-out path does, but lays the dialog text out differently.
     */
    private void sessionpopup(int number) {
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        // Same key "m1" as the time-out path, so the last finished session's score replaces any
        // earlier one stored there.
        localDatabase.setMarks("m1", String.valueOf(number));
        if (number >= CommanClass.memoryTotalNumber) {
            localDatabase.setSatage("m2");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Unlike the time-out dialog, the result message goes in the header and a session text
        // goes in the title. For example, with memoryTotalNumber at 8 and a score of 9, the second
        // branch runs and shows header9 with a next button.
        if (number == CommanClass.memoryTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.memoryTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        } else if (number < CommanClass.memoryTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));

        }
        // Navigation is identical to the time-out path, so both ways of ending the session lead to
        // the same next step for a given score.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForMemory(MemmorySessionOne.this, number, 1, false);

            }
        });
        openDialog.show();

    }

}
