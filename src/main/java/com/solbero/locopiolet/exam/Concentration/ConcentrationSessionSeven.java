/*
 * Runs a timed exercise of 30 yes/no questions, scores each tap against an answer key fixed in
 * onClick, and ends with a result dialog. onCreate builds the views and starts a countdown whose
 * length comes from the launching intent. Each tap on an option colours it, plays a sound, may add
 * one to the shared counter `number`, and hands that question's row to CommanClass.disable. The
 * session ends either when the submit button is tapped (sessionpopup) or when the countdown runs
 * out (timeOutPopup with the score). Both paths save the score under "cn7", store "cn8" via
 * setSatage once the score reaches CommanClass.concentrationTotalNumber, and pass the score on to
 * CommanClass.nextActivityForConcentration.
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
 * A single onClick serves all 60 option views and the submit button, because init registers this
 * activity as the listener on each of them; onClick tells them apart by comparing references.
 */
public class ConcentrationSessionSeven extends AppCompatActivity implements View.OnClickListener {
    Intent i;
    Toolbar toolbar;
    Button btSubmit;
    /**
     * Two views per question: _y and _n. Which of the two scores is decided per question in
     * onClick, not by the suffix, so a y option is not always the correct one.
     */
    TextView tv_1_y, tv_1_n, tv_2_y, tv_2_n, tv_3_y, tv_3_n, tv_4_y, tv_4_n, tv_5_n, tv_5_y, tv_6_n, tv_6_y, tv_7_n, tv_7_y, tv_8_n, tv_8_y, tv_9_n,
            tv_9_y, tv_10_y, tv_10_n, tv_11_y, tv_11_n, tv_12_y, tv_12_n, tv_13_n, tv_13_y, tv_14_n, tv_14_y, tv_15_y, tv_15_n, tv_16_y, tv_16_n, tv_17_y, tv_17_n,
            tv_18_n, tv_18_y, tv_19_n, tv_19_y, tv_20_n, tv_20_y, tv_21_n, tv_21_y, tv_22_y, tv_22_n, tv_23_y, tv_23_n, tv_24_n, tv_24_y, tv_25_y, tv_25_n, tv_26_n
            , tv_26_y, tv_27_n, tv_27_y, tv_28_y, tv_28_n, tv_29_y, tv_29_n, tv_30_n, tv_30_y;

    /**
     * llAnsN is the row for question N and is handed to CommanClass.disable once either of its
     * options is tapped; llParent wraps the whole exercise and is handed to the same call when the
     * session ends.
     */
    LinearLayout llParent, llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,llAns9,llAns10,llAns11,llAns12,llAns13,llAns14,llAns15,llAns16,llAns17,
            llAns18,llAns19,llAns20,llAns21,llAns22,llAns23,llAns24,llAns25,llAns26,llAns27,llAns28,llAns29,llAns30;
    TextView tvCounter;
    /**
     * Both players are created in onCreate and released in onDestroy, so they can only be started
     * while the activity is alive; rightSound follows each scoring tap and wrongSound each
     * non-scoring tap.
     */
    MediaPlayer rightSound, wrongSound;
    /**
     * Running score: onClick raises it by one per scoring tap and never lowers it. The timer's
     * onFinish, sessionpopup and timeOutPopup read it, so it must not be reset while the timer is
     * still running.
     */
    int number = 0;
    /**
     * Countdown length in milliseconds, set once in onCreate before the timer is built; changing
     * it later has no effect on the running timer.
     */
    long durationMillis;

    /**
     * Shared by onCreate (start), onClick (cancel on submit) and onDestroy (cancel), so the
     * timeout path cannot fire once the activity has been submitted or destroyed.
     */
    CountDownTimer yourCountDownTimer;
    LocalDatabase localDatabase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before showAdds and init run, since both look up views with
        // findViewById; called earlier, those lookups would find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consentration_session_seven);

        showAdds();
        init();

        i = getIntent();
        // The "time" extra is read as a string of milliseconds; the same extra is read again below
        // for parsing.
        String val = i.getStringExtra("time");
        if (val != null) {
            // Long.parseLong requires a plain decimal number here; a non-numeric string makes it
            // throw NumberFormatException, and nothing in onCreate catches it.
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // With no "time" extra, the session lasts 180000 ms, which is 3 minutes.
            durationMillis = 180000;
        }

        // tvCounter must be found before the timer starts, since onTick writes to it on every
        // tick.
        tvCounter = (TextView) findViewById(R.id.counter);
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);

        // Ticks every 1000 ms for durationMillis in total; onTick and onFinish run on the main
        // thread, so they may touch views directly.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes come from toMinutes, and seconds are the total seconds minus those whole
                // minutes; no zero padding is applied. For example, 125000 ms gives 2 minutes and
                // 125 − 120 = 5 seconds, shown as "Time 2:5 ".
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Runs only if neither submit nor onDestroy cancelled the timer first, so the timeout
            // dialog and the submit dialog are not both shown.
            public void onFinish() {
                tvCounter.setText("Time: 0:0");
                // Calls the one-argument overload, which saves and shows the score held at this
                // moment.
                timeOutPopup(number);
            }
        };
        // Started once per creation; only the submit branch of onClick and onDestroy stop it.
        yourCountDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from building a dialog for a destroyed activity;
        // releasing frees both players, after which they must not be started again.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    //Initialize  view
    private void init() {
        // Created first in init so it exists before any popup writes marks or stages.
        localDatabase = new LocalDatabase(this);
        // The submit button shares the activity's onClick with the 60 options and is matched at
        // the end of that method.
        btSubmit = (Button) findViewById(R.id.bt_submit);btSubmit.setOnClickListener(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar refers to this toolbar only after setSupportActionBar has installed
        // it, so the three calls below depend on this line coming first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon runs the normal back handling and then finish, closing this
                // screen without saving a score.
                onBackPressed();
                finish();
            }
        });

        // Each line binds the y and n options of one question; the ids follow the tv_N_y / tv_N_n
        // pattern for questions 1 to 30.
        tv_1_y = (TextView) findViewById(R.id.tv_1_y);tv_1_n = (TextView) findViewById(R.id.tv_1_n);
        tv_2_y = (TextView) findViewById(R.id.tv_2_y);tv_2_n = (TextView) findViewById(R.id.tv_2_n);
        tv_3_y = (TextView) findViewById(R.id.tv_3_y);tv_3_n = (TextView) findViewById(R.id.tv_3_n);
        tv_4_y = (TextView) findViewById(R.id.tv_4_y);tv_4_n = (TextView) findViewById(R.id.tv_4_n);
        tv_5_y = (TextView) findViewById(R.id.tv_5_y);tv_5_n = (TextView) findViewById(R.id.tv_5_n);
        tv_6_y = (TextView) findViewById(R.id.tv_6_y);tv_6_n = (TextView) findViewById(R.id.tv_6_n);
        tv_7_y = (TextView) findViewById(R.id.tv_7_y);tv_7_n = (TextView) findViewById(R.id.tv_7_n);
        tv_8_y = (TextView) findViewById(R.id.tv_8_y);tv_8_n = (TextView) findViewById(R.id.tv_8_n);
        tv_9_y = (TextView) findViewById(R.id.tv_9_y);tv_9_n = (TextView) findViewById(R.id.tv_9_n);
        tv_10_y = (TextView) findViewById(R.id.tv_10_y);tv_10_n = (TextView) findViewById(R.id.tv_10_n);
        tv_11_y = (TextView) findViewById(R.id.tv_11_y);tv_11_n = (TextView) findViewById(R.id.tv_11_n);
        tv_12_y = (TextView) findViewById(R.id.tv_12_y);tv_12_n = (TextView) findViewById(R.id.tv_12_n);
        tv_13_y = (TextView) findViewById(R.id.tv_13_y);tv_13_n = (TextView) findViewById(R.id.tv_13_n);
        tv_14_y = (TextView) findViewById(R.id.tv_14_y);tv_14_n = (TextView) findViewById(R.id.tv_14_n);
        tv_15_y = (TextView) findViewById(R.id.tv_15_y);tv_15_n = (TextView) findViewById(R.id.tv_15_n);
        tv_16_y = (TextView) findViewById(R.id.tv_16_y);tv_16_n = (TextView) findViewById(R.id.tv_16_n);
        tv_17_y = (TextView) findViewById(R.id.tv_17_y);tv_17_n = (TextView) findViewById(R.id.tv_17_n);
        tv_18_y = (TextView) findViewById(R.id.tv_18_y);tv_18_n = (TextView) findViewById(R.id.tv_18_n);
        tv_19_y = (TextView) findViewById(R.id.tv_19_y);tv_19_n = (TextView) findViewById(R.id.tv_19_n);
        tv_20_y = (TextView) findViewById(R.id.tv_20_y);tv_20_n = (TextView) findViewById(R.id.tv_20_n);
        tv_21_y = (TextView) findViewById(R.id.tv_21_y);tv_21_n = (TextView) findViewById(R.id.tv_21_n);
        tv_22_y = (TextView) findViewById(R.id.tv_22_y);tv_22_n = (TextView) findViewById(R.id.tv_22_n);
        tv_23_y = (TextView) findViewById(R.id.tv_23_y);tv_23_n = (TextView) findViewById(R.id.tv_23_n);
        tv_24_y = (TextView) findViewById(R.id.tv_24_y);tv_24_n = (TextView) findViewById(R.id.tv_24_n);
        tv_25_y = (TextView) findViewById(R.id.tv_25_y);tv_25_n = (TextView) findViewById(R.id.tv_25_n);
        tv_26_y = (TextView) findViewById(R.id.tv_26_y);tv_26_n = (TextView) findViewById(R.id.tv_26_n);
        tv_27_y = (TextView) findViewById(R.id.tv_27_y);tv_27_n = (TextView) findViewById(R.id.tv_27_n);
        tv_28_y = (TextView) findViewById(R.id.tv_28_y);tv_28_n = (TextView) findViewById(R.id.tv_28_n);
        tv_29_y = (TextView) findViewById(R.id.tv_29_y);tv_29_n = (TextView) findViewById(R.id.tv_29_n);
        tv_30_y = (TextView) findViewById(R.id.tv_30_y);tv_30_n = (TextView) findViewById(R.id.tv_30_n);

        // Rows 1 to 30, one per question; onClick pairs each row with the options of the same
        // number.
        llAns1 = (LinearLayout) findViewById(R.id.ll_ans1);llAns2 = (LinearLayout) findViewById(R.id.ll_ans2);llAns3 = (LinearLayout) findViewById(R.id.ll_ans3);
        llAns4 = (LinearLayout) findViewById(R.id.ll_ans4);llAns5 = (LinearLayout) findViewById(R.id.ll_ans5);llAns6 = (LinearLayout) findViewById(R.id.ll_ans6);
        llAns7 = (LinearLayout) findViewById(R.id.ll_ans7);llAns8 = (LinearLayout) findViewById(R.id.ll_ans8);llAns9 = (LinearLayout) findViewById(R.id.ll_ans9);
        llAns10 = (LinearLayout) findViewById(R.id.ll_ans10);llAns11 = (LinearLayout) findViewById(R.id.ll_ans11);llAns12 = (LinearLayout) findViewById(R.id.ll_ans12);
        llAns13 = (LinearLayout) findViewById(R.id.ll_ans13);llAns14 = (LinearLayout) findViewById(R.id.ll_ans14);llAns15 = (LinearLayout) findViewById(R.id.ll_ans15);
        llAns16 = (LinearLayout) findViewById(R.id.ll_ans16);llAns17 = (LinearLayout) findViewById(R.id.ll_ans17);llAns18 = (LinearLayout) findViewById(R.id.ll_ans18);
        llAns19 = (LinearLayout) findViewById(R.id.ll_ans19);llAns20 = (LinearLayout) findViewById(R.id.ll_ans20);llAns21 = (LinearLayout) findViewById(R.id.ll_ans21);
        llAns22 = (LinearLayout) findViewById(R.id.ll_ans22);llAns23 = (LinearLayout) findViewById(R.id.ll_ans23);llAns24 = (LinearLayout) findViewById(R.id.ll_ans24);
        llAns25 = (LinearLayout) findViewById(R.id.ll_ans25);llAns26 = (LinearLayout) findViewById(R.id.ll_ans26);llAns27 = (LinearLayout) findViewById(R.id.ll_ans27);
        llAns28 = (LinearLayout) findViewById(R.id.ll_ans28);llAns29 = (LinearLayout) findViewById(R.id.ll_ans29);llAns30 = (LinearLayout) findViewById(R.id.ll_ans30);

        // Every option view is routed to this activity's onClick; an option left out here would
        // show but never be scored.
        tv_1_y.setOnClickListener(this);tv_1_n.setOnClickListener(this);tv_2_y.setOnClickListener(this);tv_2_n.setOnClickListener(this);
        tv_3_y.setOnClickListener(this);tv_3_n.setOnClickListener(this);tv_4_y.setOnClickListener(this);tv_4_n.setOnClickListener(this);
        tv_5_y.setOnClickListener(this);tv_5_n.setOnClickListener(this);tv_6_y.setOnClickListener(this);tv_6_n.setOnClickListener(this);
        tv_7_y.setOnClickListener(this);tv_7_n.setOnClickListener(this);tv_8_y.setOnClickListener(this);tv_8_n.setOnClickListener(this);
        tv_9_y.setOnClickListener(this);tv_9_n.setOnClickListener(this);tv_10_y.setOnClickListener(this);tv_10_n.setOnClickListener(this);
        tv_11_y.setOnClickListener(this);tv_11_n.setOnClickListener(this);tv_12_y.setOnClickListener(this);tv_12_n.setOnClickListener(this);
        tv_13_y.setOnClickListener(this);tv_13_n.setOnClickListener(this);tv_14_y.setOnClickListener(this);tv_14_n.setOnClickListener(this);
        tv_15_y.setOnClickListener(this);tv_15_n.setOnClickListener(this);tv_16_y.setOnClickListener(this);tv_16_n.setOnClickListener(this);
        tv_17_y.setOnClickListener(this);tv_17_n.setOnClickListener(this);tv_18_y.setOnClickListener(this);tv_18_n.setOnClickListener(this);
        tv_19_y.setOnClickListener(this);tv_19_n.setOnClickListener(this);tv_20_y.setOnClickListener(this);tv_20_n.setOnClickListener(this);
        tv_21_y.setOnClickListener(this);tv_21_n.setOnClickListener(this);tv_22_y.setOnClickListener(this);tv_22_n.setOnClickListener(this);
        tv_23_y.setOnClickListener(this);tv_23_n.setOnClickListener(this);tv_24_y.setOnClickListener(this);tv_24_n.setOnClickListener(this);
        tv_25_y.setOnClickListener(this);tv_25_n.setOnClickListener(this);tv_26_y.setOnClickListener(this);tv_26_n.setOnClickListener(this);
        tv_27_y.setOnClickListener(this);tv_27_n.setOnClickListener(this);tv_28_y.setOnClickListener(this);tv_28_n.setOnClickListener(this);
        tv_29_y.setOnClickListener(this);tv_29_n.setOnClickListener(this);tv_30_y.setOnClickListener(this);tv_30_n.setOnClickListener(this);

    }

    //Play activity
    @Override
    public void onClick(View v) {
        // Answer key as coded: y scores for questions 1, 3, 4, 6, 7, 8, 9, 13, 14, 15, 18, 19, 20,
        // 23, 24, 26 and 30; n scores for 2, 5, 10, 11, 12, 16, 17, 21, 22, 25, 27, 28 and 29.
        // Changing a question's answer means swapping which branch gets right_background,
        // rightSound and number++.
        if (v == tv_1_y) {
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            // The increment happens on every tap of the scoring view. If the row could still be
            // tapped afterwards, each further tap would add to number again, so the score depends
            // on this question's row not taking another tap once disable has run.
            number++;
            CommanClass.disable(llAns1);
        } else if (v == tv_1_n) {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);
        }
        // Each question is a separate if rather than an else-if of the previous one; only one
        // block matches, because v is a single view. The cost is that every tap runs all
        // comparisons.
        if (v == tv_2_y) {
            tv_2_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_2_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == tv_2_n) {
            tv_2_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_2_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns2);
        }
        if (v == tv_3_y) {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns3);
        } else if (v == tv_3_n) {
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);
        }
        if (v == tv_4_y) {
            tv_4_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_4_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns4);
        } else if (v == tv_4_n) {
            tv_4_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_4_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns4);
        }
        // From here the pattern alternates irregularly, so the colour and sound in each block, not
        // the question number, show which option scores.
        if (v == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns5);
        }
        if (v == tv_6_y) {
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns6);
        } else if (v == tv_6_n) {
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);
        }
        if (v == tv_7_y) {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns7);
        } else if (v == tv_7_n) {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);
        }
        if (v == tv_8_y) {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns8);
        } else if (v == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);
        }
        if (v == tv_9_y) {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns9);
        } else if (v == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        }
        if (v == tv_10_y) {
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == tv_10_n) {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns10);
        }
        if (v == tv_11_y) {
            tv_11_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_11_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == tv_11_n) {
            tv_11_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_11_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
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
            number++;
            CommanClass.disable(llAns12);
        }
        if (v == tv_13_y) {
            tv_13_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_13_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns13);
        } else if (v == tv_13_n) {
            tv_13_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_13_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns13);
        }
        if (v == tv_14_y) {
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns14);
        } else if (v == tv_14_n) {
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);
        }
        if (v == tv_15_y) {
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns15);
        } else if (v == tv_15_n) {
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);
        }
        if (v == tv_16_y) {
            tv_16_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_16_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns16);
        } else if (v == tv_16_n) {
            tv_16_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_16_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns16);
        }
        if (v == tv_17_y) {
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);
        } else if (v == tv_17_n) {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns17);
        }
        if (v == tv_18_y) {
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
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
            number++;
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
            number++;
            CommanClass.disable(llAns20);
        } else if (v == tv_20_n) {
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);
        }
        if (v == tv_21_y) {
            tv_21_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_21_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns21);
        } else if (v == tv_21_n) {
            tv_21_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_21_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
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
            number++;
            CommanClass.disable(llAns22);
        }
        if (v == tv_23_y) {
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns23);
        } else if (v == tv_23_n) {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);
        }
        if (v == tv_24_y) {
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns24);
        } else if (v == tv_24_n) {
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);
        }
        if (v == tv_25_y) {
            tv_25_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_25_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns25);
        } else if (v == tv_25_n) {
            tv_25_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_25_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns25);
        }
        if (v == tv_26_y) {
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns26);
        } else if (v == tv_26_n) {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);
        }
        if (v == tv_27_y) {
            tv_27_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_27_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns27);
        } else if (v == tv_27_n) {
            tv_27_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_27_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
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
            number++;
            CommanClass.disable(llAns28);
        }
        if (v == tv_29_y) {
            tv_29_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_29_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns29);
        } else if (v == tv_29_n) {
            tv_29_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_29_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns29);
        }
        // The submit check is chained to question 30's else-if, so it is reached only when v is
        // neither of question 30's options; a question added after this block has to keep the
        // submit branch at the end of the last chain.
        if (v == tv_30_y) {
            tv_30_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_30_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns30);
        } else if (v == tv_30_n) {
            tv_30_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_30_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns30);
        } else if (v == btSubmit) {
            // Cancelling first stops onFinish from also opening the timeout dialog over the result
            // dialog.
            yourCountDownTimer.cancel();
            // Once llParent is handed to CommanClass.disable, the answers are locked in, matching
            // the score that sessionpopup is about to save.
            CommanClass.disable(llParent);
            // The score passed in is the count reached so far; unanswered questions add nothing.
            // For example, 20 scoring taps and 10 untouched rows give 20.
            sessionpopup(number);
        }
    }

    //Time over popup
    private void timeOutPopup() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.time_out_popup);
        TextView ivOk = (TextView) dialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Show adds
    private void showAdds() {
        // Loads a banner into the layout's AdView using the shared request object held by
        // AppController.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    //Time out popup
    private void timeOutPopup(int number) {
        //set marks on local db
        localDatabase.setMarks("cn7",String.valueOf(number));
        // The score has already been written under "cn7" above, whether it passes or not; "cn8" is
        // stored only when the score reaches concentrationTotalNumber. This uses the same
        // comparison that picks next_button_text below, so the unlock and the button label agree.
        if (number >=CommanClass.concentrationTotalNumber){
            localDatabase.setSatage("cn8"); }
        // Taps after time-out would still change number, but the saved mark would not follow, so
        // the whole exercise is locked before the dialog opens.
        CommanClass.disable(llParent);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_marks);
        // A tap outside the dialog does not dismiss it, which keeps the OK button as the path to
        // navigation.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) dialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) dialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) dialog.findViewById(R.id.iv_ok);
        // The total is the literal "30", matching the 30 rows, and is not taken from
        // concentrationTotalNumber; if the question count changes, this text must change too.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // The three comparisons cover every int, so exactly one branch sets the texts. Equal and
        // above the threshold differ only in the title string and both show next_button_text;
        // below it shows the fail title and restart_button_text.
        if (number==CommanClass.concentrationTotalNumber) {
            // In the timeout variant, the score heading goes into tvTitle and the time_out text
            // into tvHeader, the reverse of how sessionpopup fills these two views.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        }
        else if (number>CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }
        else if (number<CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));}
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before navigation so it does not outlive the screen that
                // opens it.
                dialog.dismiss();
                // The same call runs in every branch, so only the label differs between pass and
                // fail; CommanClass.nextActivityForConcentration receives the score, session
                // number 7 and false, and decides where the user goes.
                CommanClass.nextActivityForConcentration(ConcentrationSessionSeven.this, number, 7, false);

            }
        });
        dialog.show();
    }


    //Next activity popup
    private void sessionpopup(final int number) {
        //set marks on local db
        localDatabase.setMarks("cn7",String.valueOf(number));
        //unloack next activity
        if (number >=CommanClass.concentrationTotalNumber){
            // The same threshold as in timeOutPopup: a score at or above concentrationTotalNumber
            // stores "cn8", and the mark under "cn7" is saved on every submit, even a failing one.
            localDatabase.setSatage("cn8"); }
        // Built on the session_marks layout like the timeout dialog, but it leaves tvTitle's
        // visibility untouched and fills the header and title with submit-specific texts.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_marks);
        // Tapping outside cannot close the dialog, so the score shown stays up until the OK button
        // is used.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) dialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) dialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) dialog.findViewById(R.id.iv_ok);
        // The total shown is the literal "30", one per question row, independent of the pass
        // threshold.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // Exactly one of the three comparisons holds for any score. At or above the threshold
        // shows session_popup_text and next_button_text; below it shows the fail texts and
        // restart_button_text.
        if (number == CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        } else if (number > CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.concentrationTotalNumber) {
            // A score below the threshold still reaches this dialog and the navigation call below;
            // only the texts mark it as a fail.
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the call means the dialog does not outlive the activity that
                // the next call may replace.
                dialog.dismiss();
                // Passes the final score, session number 7 and false, the same arguments as the
                // timeout path, so both ways of ending the session lead to the same navigation
                // decision for a given score.
                CommanClass.nextActivityForConcentration(ConcentrationSessionSeven.this, number, 7, false);
            }
        });
        dialog.show();
    }
}
