/*
 * Runs a timed quiz of twelve picture questions, each offering six tappable image options.
 * onCreate loads the layout and banner ad, wires views through init, then starts a countdown whose
 * length comes from the "time" intent extra. Every option tap lands in the shared onClick. It
 * marks the choice with a right or wrong image, passes that question's row to CommanClass.disable,
 * plays a sound and raises the shared number score on a correct pick. The score is finished either
 * by Submit through sessionpopup, which first stops the timer, or by the timer's onFinish through
 * timeOutPopup(int). Both paths store the marks, may write "hd8" through setSatage, and show a
 * result dialog whose button calls CommanClass.nextActivityForCube.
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
 * This activity is the one View.OnClickListener for all 72 option images and the Submit button.
 * Adding an option therefore means registering it in init and also adding a branch in onClick.
 */
public class SessonSeven extends AppCompatActivity implements View.OnClickListener {

    Button btSubmit;
    /**
     * Created in onCreate and released in onDestroy. onClick starts one of them for each pick.
     */
    MediaPlayer wrongSound, rightSound;
    /**
     * Held as a field so onDestroy and sessionpopup can cancel the same timer that onCreate
     * started.
     */
    CountDownTimer yourCountDownTimer;
    Intent intent;
    TextView tvCounter;
    /**
     * Countdown length in milliseconds, set once in onCreate before the timer is built. Changing
     * it later does not affect the running timer.
     */
    long durationMillis;
    LocalDatabase localDatabase;
    /**
     * Root container passed to CommanClass.disable by both result paths, so the whole quiz is
     * covered and not just one row.
     */
    LinearLayout llParent;
    /**
     * Running count of correct picks. It only ever increases, inside onClick, and is read when a
     * result dialog is built. Starting from 0, three correct taps leave it at 3 when either popup
     * runs.
     */
    int number = 0;
    Toolbar toolbar;
    /**
     * Option images named by question number (1 to 12) and then option letter (a to f). Each one
     * is looked up in init and compared by reference in onClick.
     */
    ImageView
            iv_1_a, iv_1_b, iv_1_c, iv_1_d, iv_1_e, iv_1_f, iv_2_a, iv_2_b, iv_2_c, iv_2_d, iv_2_e, iv_2_f, iv_3_a, iv_3_b,
            iv_3_c, iv_3_d, iv_3_e, iv_3_f, iv_4_a, iv_4_b, iv_4_c, iv_4_d, iv_4_e, iv_4_f, iv_5_a, iv_5_b,
            iv_5_c, iv_5_d, iv_5_e, iv_5_f, iv_6_a, iv_6_b, iv_6_c, iv_6_d, iv_6_e, iv_6_f, iv_7_a, iv_7_b,
            iv_7_c, iv_7_d, iv_7_e, iv_7_f, iv_8_a, iv_8_b, iv_8_c, iv_8_d, iv_8_e, iv_8_f, iv_9_a, iv_9_b,
            iv_9_c, iv_9_d, iv_9_e, iv_9_f, iv_10_a, iv_10_b, iv_10_c, iv_10_d, iv_10_e, iv_10_f, iv_11_a, iv_11_b,
            iv_11_c, iv_11_d, iv_11_e, iv_11_f, iv_12_a, iv_12_b, iv_12_c, iv_12_d, iv_12_e, iv_12_f;

    /**
     * One container per question. A tap on any option of question n passes llAnsn to
     * CommanClass.disable.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before showAdds and init. Both look up views in this layout with
        // findViewById and would get null otherwise.
        setContentView(R.layout.session_seven);
        showAdds();
        init();
        intent = getIntent();
        // The duration arrives as a string extra holding milliseconds, not as a long extra.
        String val = intent.getStringExtra("time");
        if (val != null) {
            // Long.parseLong throws NumberFormatException unless the extra is a decimal number.
            // For example, "60000" gives a one-minute countdown.
            durationMillis = Long.parseLong(intent.getStringExtra("time"));
        } else {
            // Used when no extra is supplied: 180000 ms, which is 3 minutes.
            durationMillis = 180000;
        }
        // Found before the timer is created, because onTick writes to this view from the first
        // tick onward.
        tvCounter = (TextView) findViewById(R.id.counter);
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Ticks every 1000 ms through a handler on the thread that created it, here the main
        // thread, so onTick and onFinish can touch views directly. start() is chained on, so the
        // countdown begins inside onCreate.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds. For 125000
                // ms, toMinutes gives 2 and the seconds are 125 − 120 = 5, shown as "Time 2:5 ".
                // Seconds are not zero-padded, so 5 seconds is not shown as 05.
                tvCounter.setText("Time " + String.format("%d:%d "
                        , TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Reached only if the countdown runs out without being cancelled by sessionpopup
                // or onDestroy.
                tvCounter.setText("Time: 0");
                // Passes the score as it stands at expiry. The int overload is chosen here, not
                // the no-argument notice.
                timeOutPopup(number);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here means onFinish cannot run, and so cannot build a result dialog, after
        // the activity is destroyed.
        yourCountDownTimer.cancel();
        // Each MediaPlayer holds native resources, released here. onClick must not start them
        // after this point.
        rightSound.release();
        wrongSound.release();
    }

    public void init() {
        // Opened per activity instance. Both result paths use it to store the score.
        localDatabase = new LocalDatabase(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so it is
        // non-null on these three lines.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toolbar's navigation arrow runs the normal back handling and then calls finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Each lookup needs the session_seven layout to define the id. A missing id leaves the
        // field null, and the matching setOnClickListener call later in this method then throws
        // NullPointerException.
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
        // answer rows, disabled once one option is picked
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

        // Submit ends the round early through sessionpopup, before the countdown runs out.
        btSubmit = (Button) findViewById(R.id.bt_submit);

        btSubmit.setOnClickListener(this);

        // Routes each of the 72 images to this activity's onClick. An image left out here stays
        // inert even though onClick has a branch for it.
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

        // Dispatches by reference equality against the fields set in init. In each question
        // exactly one option shows iv_right and adds to the score: 1c, 2e, 3b, 4d, 5c, 6f, 7f, 8c,
        // 9c, 10f, 11a, 12b. The other five show iv_wrongp.
        if (v == iv_1_a) {

            // Wrong pick: marks the tapped image, passes the question row to CommanClass.disable
            // and plays the wrong sound. number does not change.
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();

        } else if (v == iv_1_b) {

            iv_1_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();

        } else if (v == iv_1_c) {

            // Right pick: the same row handling as a wrong pick, plus number rises by one. How
            // often one row can add to the score depends on CommanClass.disable stopping further
            // taps inside llAns1.
            iv_1_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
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

            // In some branches the sound starts before the increment and in others after. The
            // order has no effect on the score.
            iv_3_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns3);
            rightSound.start();
            number++;

        } else if (v == iv_3_c) {

            iv_3_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();

        } else if (v == iv_3_d) {

            iv_3_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();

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

            iv_6_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();

        } else if (v == iv_6_f) {

            iv_6_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns6);
            rightSound.start();
            number++;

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

            iv_8_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            rightSound.start();
            number++;

        } else if (v == iv_8_d) {
            iv_8_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();

        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();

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
            iv_10_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();

        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();

        } else if (v == iv_10_f) {
            iv_10_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            rightSound.start();
            number++;

        } else if (v == iv_11_a) {
            iv_11_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            rightSound.start();
            number++;

        } else if (v == iv_11_b) {
            iv_11_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();

        } else if (v == iv_11_c) {
            iv_11_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();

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
            iv_12_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            number++;
            rightSound.start();

        } else if (v == iv_12_c) {
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();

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

            // Passes the current score. sessionpopup stops the timer first, so the timeout path
            // cannot also run for this round.
            sessionpopup(number);
        }
    }

    private void showAdds() {
        // Loads the shared request from AppController.bannerAdRequest. The adView id must exist in
        // session_seven, or loadAd is called on null.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * A plain timeout notice whose OK view only dismisses the dialog. Unlike the int overload, it
     * stores no marks and calls nothing after closing.
     */
    private void timeOutPopup() {
        final Dialog openDialog = new Dialog(this);
        // Uses its own time_out_popup layout rather than session_marks.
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
     * Result path for when time runs out, reached from the timer's onFinish. The parameter shadows
     * the field, so the OK listener below captures the score exactly as it was at expiry.
     */
    private void timeOutPopup(final int number) {
        // Writes under "hd7" before the threshold check, so a failing score is stored too.
        localDatabase.setMarks("hd7", String.valueOf(number));  //set session marks
        // A score equal to or above CommanClass.hiddencubeTotalNumber writes "hd8" through
        // setSatage. A lower score leaves that call out.
        if (number >= CommanClass.hiddencubeTotalNumber) {  //set next session
            localDatabase.setSatage("hd8");
        }
        // Passes the root to CommanClass.disable, the same call used for single rows, so the whole
        // quiz is covered once time is up.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        // Shares the session_marks layout with sessionpopup. Both paths fill the same five views.
        openDialog.setContentView(R.layout.session_marks);
        // Touching outside does not close the dialog, so the OK view is the intended way out and
        // the route to nextActivityForCube.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        // The OK control is a TextView in this layout. Its click listener drives the hand-off
        // below.
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total is fixed text matching the twelve questions. It is not counted from the views.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // The three comparisons with the same threshold cover every int, so exactly one branch
        // runs. Equal and above both show the next-button text, each with its own title, while
        // below shows the fail title and restart text. On this path every branch sets the header
        // to the time_out string.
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

        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Dismisses the dialog first, then passes the captured score, the session index 7
                // and false to CommanClass.nextActivityForCube.
                CommanClass.nextActivityForCube(SessonSeven.this, number, 7, false);
            }
        });

        openDialog.show();
    }

    /**
     * Result path for the Submit button. It uses the same storage and threshold logic as
     * timeOutPopup(int). Here the header carries the score message and the title carries the
     * session text, instead of the time-out string.
     */
    private void sessionpopup(final int number) {
        // The cancel comes first so a countdown that expires while this dialog is open cannot call
        // timeOutPopup. That call would store the marks again and open a second dialog.
        yourCountDownTimer.cancel();
        // Freezes the quiz as soon as Submit is handled, before anything is stored.
        CommanClass.disable(llParent);
        /** store score to local database next session*/
        localDatabase.setMarks("hd7", String.valueOf(number));  //set session marks
        // The same rule as the timeout path: a score equal to the threshold already counts, so
        // only a score strictly below it skips the "hd8" write.
        if (number >= CommanClass.hiddencubeTotalNumber) {  //set next session
            localDatabase.setSatage("hd8");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // As on the timeout path, an outside touch does not close the dialog, leaving the OK view
        // to trigger the hand-off.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Unlike the timeout branches, these do not set tvTitle's visibility, so it shows however
        // session_marks declares it.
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
                // Same hand-off and order as the timeout path: dismiss, then pass number, 7 and
                // false to CommanClass.nextActivityForCube.
                CommanClass.nextActivityForCube(SessonSeven.this, number, 7, false);
            }
        });

        // show returns at once. The score and any "hd8" write are already stored before the user
        // sees the dialog.
        openDialog.show();
    }


}
