/*
 * Runs a timed thirty-question yes/no exercise screen. Each question row has a yes view and a no
 * view, and a fixed answer key in onClick decides which of the two is correct. onCreate loads the
 * banner ad, binds every view and listener through init, then starts a countdown whose length
 * comes from the "time" intent extra. A correct pick adds one to the shared counter number, and
 * every pick recolors the chosen view, plays a sound and passes the row to CommanClass.disable.
 * The run ends when the submit button is pressed, which cancels the timer and calls sessionpopup,
 * or when the countdown finishes and calls timeOutPopup(int); both store the score under "cn8" and
 * hand off to CommanClass.nextActivityForConcentration from the dialog's button. onDestroy cancels
 * the timer and releases both sound players.
 */
package com.solbero.locopiolet.exam.Concentration;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;

import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener for the submit button and all sixty answer views, so onClick
 * tells the views apart by reference comparison against the bound fields.
 */
public class ConcentrationSessionEight extends AppCompatActivity implements View.OnClickListener {
    /**
     * Row containers for questions 1 to 30. The row for question N is passed to
     * CommanClass.disable as soon as either of its two answer views is clicked.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12, llAns13, llAns14, llAns15, llAns16, llAns17, llAns18, llAns19, llAns20, llAns21, llAns22, llAns23, llAns24, llAns25, llAns26, llAns27, llAns28, llAns29, llAns30;
    /**
     * Launching intent, kept so onCreate can read the optional "time" extra from it.
     */
    Intent i;
    Button btSubmit;
    TextView tvCounter;
    /**
     * Countdown length in milliseconds: the parsed "time" extra, or 180000 (3 minutes) when the
     * extra is absent.
     */
    long durationMillis;
    /**
     * Outer container passed to CommanClass.disable when the run ends, either by submit in onClick
     * or by timeout in timeOutPopup(int).
     */
    LinearLayout llParent;
    LocalDatabase localDatabase;
    /**
     * Running count of correct answers. It starts at 0, rises by one per correct pick, and is the
     * score that both result popups show and save.
     */
    int number = 0;
    /**
     * Played on each correct pick; created in onCreate and released in onDestroy.
     */
    MediaPlayer rightSound;
    MediaPlayer wrongSound;
    /**
     * Countdown started in onCreate. It is cancelled on submit and in onDestroy so that its
     * onFinish cannot open the timeout popup afterwards.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Answer views, a yes (_y) view and a no (_n) view for each of the 30 questions. Which of the
     * two is correct is fixed per question in onClick.
     */
    TextView tv_1_y, tv_1_n, tv_2_y, tv_2_n, tv_3_y, tv_3_n, tv_4_y, tv_4_n, tv_5_y, tv_5_n, tv_6_y, tv_6_n, tv_7_y, tv_7_n, tv_8_y, tv_8_n, tv_9_y, tv_9_n, tv_10_y, tv_10_n, tv_11_y, tv_11_n, tv_12_y, tv_12_n, tv_13_y, tv_13_n, tv_14_y, tv_14_n, tv_15_y, tv_15_n, tv_16_y, tv_16_n, tv_17_y, tv_17_n, tv_18_y, tv_18_n, tv_19_y, tv_19_n, tv_20_y, tv_20_n, tv_21_y, tv_21_n, tv_22_y, tv_22_n, tv_23_y, tv_23_n, tv_24_y, tv_24_n, tv_25_y, tv_25_n, tv_26_y, tv_26_n, tv_27_y, tv_27_n, tv_28_y, tv_28_n, tv_29_y, tv_29_n, tv_30_y, tv_30_n;
    Toolbar toolbar;

    /**
     * Order matters here: setContentView must come before showAdds and init, because both look up
     * views in the inflated layout. init also runs before the timer starts, so every listener and
     * row is bound before the first tick or click.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consentration_session_eight);
        showAdds();
        init();
        i = getIntent();
        // The extra arrives as a string and is parsed as a whole number of milliseconds. A
        // non-numeric value makes Long.parseLong throw NumberFormatException, and onCreate fails.
        String time = i.getStringExtra("time");
        if (time != null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // A default of 180000 ms gives a 3-minute run when the caller passes no time.
            durationMillis = 180000;
        }
        tvCounter = findViewById(R.id.counter);
        // Both players are created once here and reused by every click handler, then released in
        // onDestroy.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Ticks at a 1000 ms interval for durationMillis in total, updating the counter text on
        // each tick.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and the leftover seconds with no zero padding. For 125000 ms
                // left, toMinutes gives 2 and toSeconds gives 125; 125 minus 2*60 is 5, so the
                // text is "Time 2:5 ".
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Writes the zero reading itself, using a colon after "Time", which the onTick
                // format does not use.
                tvCounter.setText("Time: 0:0");
                // Passes the current score, so every answer picked up to this moment counts toward
                // the timeout result.
                timeOutPopup(number);
            }
        }.start();
    }

    /**
     * Cancelling the timer keeps onFinish from opening a dialog after the activity is gone.
     * Releasing the players frees them, so no sound may be started after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Binds the database, the toolbar, the 60 answer views and the 30 rows, and registers this
     * activity as the listener for submit and every answer view. onClick relies on all of these
     * fields being set before any click arrives.
     */
    private void init() {
        localDatabase = new LocalDatabase(this);
        btSubmit = findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        llParent = findViewById(R.id.ll_parent);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set just above, so these calls depend on
        // setSupportActionBar running first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the normal back handling and then also finishes the activity, so the screen
                // closes; onDestroy then cancels the timer.
                onBackPressed();
                finish();
            }
        });

        // Each question N uses the ids tv_N_y and tv_N_n. An id missing from the layout would
        // leave the field null, and the setOnClickListener calls below would throw a
        // NullPointerException.
        tv_1_y = findViewById(R.id.tv_1_y);
        tv_1_n = findViewById(R.id.tv_1_n);
        tv_2_y = findViewById(R.id.tv_2_y);
        tv_2_n = findViewById(R.id.tv_2_n);
        tv_3_y = findViewById(R.id.tv_3_y);
        tv_3_n = findViewById(R.id.tv_3_n);
        tv_4_y = findViewById(R.id.tv_4_y);
        tv_4_n = findViewById(R.id.tv_4_n);
        tv_5_y = findViewById(R.id.tv_5_y);
        tv_5_n = findViewById(R.id.tv_5_n);
        tv_6_y = findViewById(R.id.tv_6_y);
        tv_6_n = findViewById(R.id.tv_6_n);
        tv_7_y = findViewById(R.id.tv_7_y);
        tv_7_n = findViewById(R.id.tv_7_n);
        tv_8_y = findViewById(R.id.tv_8_y);
        tv_8_n = findViewById(R.id.tv_8_n);
        tv_9_y = findViewById(R.id.tv_9_y);
        tv_9_n = findViewById(R.id.tv_9_n);
        tv_10_y = findViewById(R.id.tv_10_y);
        tv_10_n = findViewById(R.id.tv_10_n);
        tv_11_y = findViewById(R.id.tv_11_y);
        tv_11_n = findViewById(R.id.tv_11_n);
        tv_12_y = findViewById(R.id.tv_12_y);
        tv_12_n = findViewById(R.id.tv_12_n);
        tv_13_y = findViewById(R.id.tv_13_y);
        tv_13_n = findViewById(R.id.tv_13_n);
        tv_14_y = findViewById(R.id.tv_14_y);
        tv_14_n = findViewById(R.id.tv_14_n);
        tv_15_y = findViewById(R.id.tv_15_y);
        tv_15_n = findViewById(R.id.tv_15_n);
        tv_16_y = findViewById(R.id.tv_16_y);
        tv_16_n = findViewById(R.id.tv_16_n);
        tv_17_y = findViewById(R.id.tv_17_y);
        tv_17_n = findViewById(R.id.tv_17_n);
        tv_18_y = findViewById(R.id.tv_18_y);
        tv_18_n = findViewById(R.id.tv_18_n);
        tv_19_y = findViewById(R.id.tv_19_y);
        tv_19_n = findViewById(R.id.tv_19_n);
        tv_20_y = findViewById(R.id.tv_20_y);
        tv_20_n = findViewById(R.id.tv_20_n);
        tv_21_y = findViewById(R.id.tv_21_y);
        tv_21_n = findViewById(R.id.tv_21_n);
        tv_22_y = findViewById(R.id.tv_22_y);
        tv_22_n = findViewById(R.id.tv_22_n);
        tv_23_y = findViewById(R.id.tv_23_y);
        tv_23_n = findViewById(R.id.tv_23_n);
        tv_24_y = findViewById(R.id.tv_24_y);
        tv_24_n = findViewById(R.id.tv_24_n);
        tv_25_y = findViewById(R.id.tv_25_y);
        tv_25_n = findViewById(R.id.tv_25_n);
        tv_26_y = findViewById(R.id.tv_26_y);
        tv_26_n = findViewById(R.id.tv_26_n);
        tv_27_y = findViewById(R.id.tv_27_y);
        tv_27_n = findViewById(R.id.tv_27_n);
        tv_28_y = findViewById(R.id.tv_28_y);
        tv_28_n = findViewById(R.id.tv_28_n);
        tv_29_y = findViewById(R.id.tv_29_y);
        tv_29_n = findViewById(R.id.tv_29_n);
        tv_30_y = findViewById(R.id.tv_30_y);
        tv_30_n = findViewById(R.id.tv_30_n);

        // Rows are bound in the same 1 to 30 order as the answer views, so llAnsN is the row that
        // holds tv_N_y and tv_N_n.
        llAns1 = findViewById(R.id.ll_ans1);
        llAns2 = findViewById(R.id.ll_ans2);
        llAns3 = findViewById(R.id.ll_ans3);
        llAns4 = findViewById(R.id.ll_ans4);
        llAns5 = findViewById(R.id.ll_ans5);
        llAns6 = findViewById(R.id.ll_ans6);
        llAns7 = findViewById(R.id.ll_ans7);
        llAns8 = findViewById(R.id.ll_ans8);
        llAns9 = findViewById(R.id.ll_ans9);
        llAns10 = findViewById(R.id.ll_ans10);
        llAns11 = findViewById(R.id.ll_ans11);
        llAns12 = findViewById(R.id.ll_ans12);
        llAns13 = findViewById(R.id.ll_ans13);
        llAns14 = findViewById(R.id.ll_ans14);
        llAns15 = findViewById(R.id.ll_ans15);
        llAns16 = findViewById(R.id.ll_ans16);
        llAns17 = findViewById(R.id.ll_ans17);
        llAns18 = findViewById(R.id.ll_ans18);
        llAns19 = findViewById(R.id.ll_ans19);
        llAns20 = findViewById(R.id.ll_ans20);
        llAns21 = findViewById(R.id.ll_ans21);
        llAns22 = findViewById(R.id.ll_ans22);
        llAns23 = findViewById(R.id.ll_ans23);
        llAns24 = findViewById(R.id.ll_ans24);
        llAns25 = findViewById(R.id.ll_ans25);
        llAns26 = findViewById(R.id.ll_ans26);
        llAns27 = findViewById(R.id.ll_ans27);
        llAns28 = findViewById(R.id.ll_ans28);
        llAns29 = findViewById(R.id.ll_ans29);
        llAns30 = findViewById(R.id.ll_ans30);

        // Without these registrations onClick is never called for the answer views.
        tv_1_y.setOnClickListener(this);
        tv_1_n.setOnClickListener(this);
        tv_2_y.setOnClickListener(this);
        tv_2_n.setOnClickListener(this);
        tv_3_y.setOnClickListener(this);
        tv_3_n.setOnClickListener(this);
        tv_4_y.setOnClickListener(this);
        tv_4_n.setOnClickListener(this);
        tv_5_y.setOnClickListener(this);
        tv_5_n.setOnClickListener(this);
        tv_6_y.setOnClickListener(this);
        tv_6_n.setOnClickListener(this);
        tv_7_y.setOnClickListener(this);
        tv_7_n.setOnClickListener(this);
        tv_8_y.setOnClickListener(this);
        tv_8_n.setOnClickListener(this);
        tv_9_y.setOnClickListener(this);
        tv_9_n.setOnClickListener(this);
        tv_10_y.setOnClickListener(this);
        tv_10_n.setOnClickListener(this);
        tv_11_y.setOnClickListener(this);
        tv_11_n.setOnClickListener(this);
        tv_12_y.setOnClickListener(this);
        tv_12_n.setOnClickListener(this);
        tv_13_y.setOnClickListener(this);
        tv_13_n.setOnClickListener(this);
        tv_14_y.setOnClickListener(this);
        tv_14_n.setOnClickListener(this);
        tv_15_y.setOnClickListener(this);
        tv_15_n.setOnClickListener(this);
        tv_16_y.setOnClickListener(this);
        tv_16_n.setOnClickListener(this);
        tv_17_y.setOnClickListener(this);
        tv_17_n.setOnClickListener(this);
        tv_18_y.setOnClickListener(this);
        tv_18_n.setOnClickListener(this);
        tv_19_y.setOnClickListener(this);
        tv_19_n.setOnClickListener(this);
        tv_20_y.setOnClickListener(this);
        tv_20_n.setOnClickListener(this);
        tv_21_y.setOnClickListener(this);
        tv_21_n.setOnClickListener(this);
        tv_22_y.setOnClickListener(this);
        tv_22_n.setOnClickListener(this);
        tv_23_y.setOnClickListener(this);
        tv_23_n.setOnClickListener(this);
        tv_24_y.setOnClickListener(this);
        tv_24_n.setOnClickListener(this);
        tv_25_y.setOnClickListener(this);
        tv_25_n.setOnClickListener(this);
        tv_26_y.setOnClickListener(this);
        tv_26_n.setOnClickListener(this);
        tv_27_y.setOnClickListener(this);
        tv_27_n.setOnClickListener(this);
        tv_28_y.setOnClickListener(this);
        tv_28_n.setOnClickListener(this);
        tv_29_y.setOnClickListener(this);
        tv_29_n.setOnClickListener(this);
        tv_30_y.setOnClickListener(this);
        tv_30_n.setOnClickListener(this);
    }

    /**
     * Answer key, checked per question: yes is correct for 1, 2, 3, 5, 10, 15, 16, 18, 19, 20, 25,
     * 26, 29 and 30 (14 questions), and no is correct for the other 16. Each pair is its own if
     * statement, so every click is compared against all pairs, but only the view that equals v
     * runs a branch.
     */
    @Override
    public void onClick(View v) {
        // Correct pick: right background, white text, right sound, one point, then the row goes to
        // CommanClass.disable. A wrong pick does the same with the wrong background and sound and
        // adds no point.
        if (v == tv_1_y) {
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns1);
        } else if (v == tv_1_n) {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);
        }
        if (v == tv_2_y) {
            tv_2_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_2_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns2);
        } else if (v == tv_2_n) {
            tv_2_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_2_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns2);
        }
        if (v == tv_3_y) {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns3);
        } else if (v == tv_3_n) {
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);
        }
        // Question 4 flips the key: the no view is correct, so the point is added in the else
        // branch.
        if (v == tv_4_y) {
            tv_4_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_4_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == tv_4_n) {
            tv_4_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_4_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns4);
        }
        if (v == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns5);
        } else if (v == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);
        }
        // Questions 6 to 9 also take no as the correct answer.
        if (v == tv_6_y) {
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == tv_6_n) {
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns6);
        }
        if (v == tv_7_y) {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == tv_7_n) {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns7);
        }
        if (v == tv_8_y) {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns8);
        }
        if (v == tv_9_y) {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns9);
        }
        // Question 10 goes back to yes as the correct answer.
        if (v == tv_10_y) {
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns10);
        } else if (v == tv_10_n) {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);
        }
        // Questions 11 to 14 take no as correct.
        if (v == tv_11_y) {
            tv_11_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_11_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == tv_11_n) {
            tv_11_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_11_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns11);
        }
        if (v == tv_12_y) {
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_12_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == tv_12_n) {
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_12_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns12);
        }
        if (v == tv_13_y) {
            tv_13_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_13_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns13);
        } else if (v == tv_13_n) {
            tv_13_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_13_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns13);
        }
        if (v == tv_14_y) {
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);
        } else if (v == tv_14_n) {
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns14);
        }
        // Questions 15 and 16 take yes as correct.
        if (v == tv_15_y) {
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns15);
        } else if (v == tv_15_n) {
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);
        }
        if (v == tv_16_y) {
            tv_16_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_16_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns16);
        } else if (v == tv_16_n) {
            tv_16_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_16_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns16);
        }
        // Question 17 takes no as correct.
        if (v == tv_17_y) {
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);
        } else if (v == tv_17_n) {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns17);
        }
        // Questions 18 to 20 take yes as correct.
        if (v == tv_18_y) {
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns18);
        } else if (v == tv_18_n) {
            tv_18_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_18_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns18);
        }
        if (v == tv_19_y) {
            tv_19_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_19_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns19);
        } else if (v == tv_19_n) {
            tv_19_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_19_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns19);
        }
        if (v == tv_20_y) {
            tv_20_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_20_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns20);
        } else if (v == tv_20_n) {
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);
        }
        // Questions 21 to 24 take no as correct.
        if (v == tv_21_y) {
            tv_21_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_21_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns21);
        } else if (v == tv_21_n) {
            tv_21_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_21_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns21);
        }
        if (v == tv_22_y) {
            tv_22_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_22_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns22);
        } else if (v == tv_22_n) {
            tv_22_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_22_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns22);
        }
        if (v == tv_23_y) {
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);
        } else if (v == tv_23_n) {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns23);
        }
        if (v == tv_24_y) {
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);
        } else if (v == tv_24_n) {
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns24);
        }
        // Questions 25 and 26 take yes as correct.
        if (v == tv_25_y) {
            tv_25_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_25_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns25);
        } else if (v == tv_25_n) {
            tv_25_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_25_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns25);
        }
        if (v == tv_26_y) {
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns26);
        } else if (v == tv_26_n) {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);
        }
        // Questions 27 and 28 take no as correct.
        if (v == tv_27_y) {
            tv_27_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_27_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns27);
        } else if (v == tv_27_n) {
            tv_27_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_27_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns27);
        }
        if (v == tv_28_y) {
            tv_28_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_28_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns28);
        } else if (v == tv_28_n) {
            tv_28_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_28_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns28);
        }
        // Questions 29 and 30 take yes as correct.
        if (v == tv_29_y) {
            tv_29_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_29_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns29);
        } else if (v == tv_29_n) {
            tv_29_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_29_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns29);
        }
        if (v == tv_30_y) {
            tv_30_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_30_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns30);
        } else if (v == tv_30_n) {
            tv_30_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_30_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns30);
        } else if (v == btSubmit) {
            // The timer is cancelled first so onFinish cannot open the timeout popup on top of the
            // result popup. The parent container then goes to CommanClass.disable before the score
            // dialog is shown.
            yourCountDownTimer.cancel();
            CommanClass.disable(llParent);
            sessionpopup(number);
        }
    }

    /**
     * Shows the plain time_out_popup layout, whose OK view only dismisses the dialog. Unlike
     * timeOutPopup(int), it saves no score and does not navigate anywhere.
     */
    private void timeOutPopup() {
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.time_out_popup);
        TextView ivOk = openDialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }

    /**
     * Loads the shared banner request from AppController into this layout's adView. It is called
     * right after setContentView so that the view exists.
     */
    private void showAdds() {
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    // Time out Popup -------------------------------------------------
    private void timeOutPopup(final int number) {
        // Saves the score as a string under "cn8" before any dialog is built, so it is stored even
        // if the dialog is never confirmed. A score of at least
        // CommanClass.concentrationTotalNumber also sets the stage to "cn9".
        localDatabase.setMarks("cn8", String.valueOf(number));
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn9");
        }
        // Done here because the timeout path has no submit click to do it.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not dismiss it.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = openDialog.findViewById(R.id.iv_ok);

        // The total is shown as the literal 30, the number of question pairs, not as
        // CommanClass.concentrationTotalNumber.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // The three comparisons with CommanClass.concentrationTotalNumber cover every int, so
        // exactly one branch sets the texts. Equal shows session_popup_header8 with the next
        // button, above shows session_popup_header9 with next, and below shows the fail title with
        // restart. In all three the header reads time_out and the title is made visible.
        if (number == CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // The listener uses the captured final parameter, which is the score at the moment of
        // timeout, not the field.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Dismisses first, then passes the score, 8 and false to
                // CommanClass.nextActivityForConcentration.
                CommanClass.nextActivityForConcentration(ConcentrationSessionEight.this, number, 8, false);
            }
        });

        openDialog.show();
    }

    /**
     * Result dialog for the submit path. It stores the score exactly as timeOutPopup(int) does,
     * but leaves disabling the parent to the caller. It also puts the outcome string in the header
     * and an explanatory text in the title instead of time_out.
     */
    private void sessionpopup(final int number) {
        // Example: with a score of 30 the marks for "cn8" become "30", and "cn9" is set as the
        // stage when 30 >= CommanClass.concentrationTotalNumber.
        localDatabase.setMarks("cn8", String.valueOf(number));
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn9");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = openDialog.findViewById(R.id.iv_ok);

        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // Exactly one branch runs. Equal and above both offer the next button with
        // session_popup_header8 or session_popup_header9, and below shows the fail header and fail
        // text with the restart button. tvTitle's visibility is not changed here, unlike in the
        // timeout dialog.
        if (number == CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // Both outcomes leave through the same call, and within it only the captured score differs
        // between a pass and a fail.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForConcentration(ConcentrationSessionEight.this, number, 8, false);
            }
        });

        // The dialog is shown only after every text and the listener are set, so it never appears
        // with its layout defaults.
        openDialog.show();
    }
}
