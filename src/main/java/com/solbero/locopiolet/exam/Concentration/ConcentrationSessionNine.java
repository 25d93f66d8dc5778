/*
 * An Android screen that runs a timed test of 30 yes/no rows and counts the correct taps. onCreate
 * lays out the screen, binds the 60 answer views in init, reads the time limit from the launching
 * Intent and starts a one-second countdown. Each tap goes to onClick, which grades it against a
 * fixed answer key, plays a sound and raises the shared counter number on a right answer. The test
 * ends either by the submit button or by the timer running out. Both paths store the score in
 * LocalDatabase, show a result dialog with the score out of 30 and hand the score to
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

public class ConcentrationSessionNine extends AppCompatActivity implements View.OnClickListener {

    Button btSubmit;
    Toolbar toolbar;
    /**
     * Count of correct answers so far. It starts at 0 and only the right-answer branches of
     * onClick raise it, by one each time; both result popups read it.
     */
    int number = 0;
    TextView tv_1_y, tv_1_n, tv_2_y, tv_2_n, tv_3_y, tv_3_n, tv_4_y, tv_4_n, tv_5_y, tv_5_n, tv_6_y, tv_6_n,
            tv_7_y, tv_7_n, tv_8_y, tv_8_n, tv_9_y, tv_9_n, tv_10_y, tv_10_n, tv_11_y, tv_11_n, tv_12_y, tv_12_n,
            tv_13_y, tv_13_n, tv_14_y, tv_14_n, tv_15_y, tv_15_n, tv_16_y, tv_16_n, tv_17_y, tv_17_n, tv_18_y, tv_18_n,
            tv_19_y, tv_19_n, tv_20_y, tv_20_n, tv_21_y, tv_21_n, tv_22_y, tv_22_n, tv_23_y, tv_23_n, tv_24_y, tv_24_n,
            tv_25_y, tv_25_n, tv_26_y, tv_26_n, tv_27_y, tv_27_n, tv_28_y, tv_28_n, tv_29_y, tv_29_n, tv_30_y, tv_30_n;


    LinearLayout llParent, llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10,
            llAns11, llAns12, llAns13, llAns14, llAns15, llAns16, llAns17, llAns18, llAns19, llAns20, llAns21,
            llAns22, llAns23, llAns24, llAns25, llAns26, llAns27, llAns28, llAns29, llAns30;
    /**
     * Created and started at the end of onCreate. It is cancelled on submit and in onDestroy, so
     * onFinish does not open a time-out popup after the user has submitted or left.
     */
    CountDownTimer yourCountDownTimer;
    LocalDatabase localDatabase;
    /**
     * Time limit in milliseconds, taken from the "time" extra or set to 180000 (three minutes)
     * when that extra is absent.
     */
    long durationMillis;
    Intent i;
    TextView tvCounter;
    /**
     * Both players are created in onCreate and released in onDestroy; onClick only calls start on
     * them.
     */
    MediaPlayer rightSound, wrongSound;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consentration_session_nine);

        // Loads the banner ad before init runs, so the ad request does not wait on the 60 view
        // lookups and listener registrations.
        showAdds();

        init();

        i = getIntent();
        // The "time" extra is read as a String of milliseconds, not as a long extra.
        String val = i.getStringExtra("time");

        // Only a missing extra falls back to the default. An empty or non-numeric string makes
        // Long.parseLong throw NumberFormatException, so the caller must pass digits such as
        // "120000".
        if (val != null)
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        else
            durationMillis = 180000;

        tvCounter = (TextView) findViewById(R.id.counter);

        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);

        // Ticks once a second for durationMillis. The timer starts last, after tvCounter is
        // assigned, so onTick always has a view to write to.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are whole minutes and seconds are what is left over, with no zero
                // padding. For example, 125000 ms gives toMinutes 2 and toSeconds 125, and 125 -
                // 120 = 5, so the label reads "Time 2:5 ".
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));


            }

            @Override
            public void onFinish() {
                tvCounter.setText("Time: 0:0");
                // Calls the int overload, which stores the score and shows the result dialog, not
                // the no-argument popup.
                timeOutPopup(number);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onFinish from building a dialog on a finished activity.
        yourCountDownTimer.cancel();
        // Releasing the players frees their native resources. After this, onClick must not call
        // start on them again.
        rightSound.release();
        wrongSound.release();
    }

    private void init() {
        // The database helper is created first, because both result popups write marks through it.
        localDatabase = new LocalDatabase(this);

        btSubmit = (Button) findViewById(R.id.bt_submit);
        // The submit button shares the activity-wide onClick with the 60 answer views and is told
        // apart there by identity.
        btSubmit.setOnClickListener(this);

        llParent = (LinearLayout) findViewById(R.id.ll_parent);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation icon leaves the screen through onBackPressed and then finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        // Each row k has two tappable views, tv_k_y and tv_k_n, inside the container ll_ansk.
        // onClick passes that container to CommanClass.disable once the row is answered.
        tv_1_y = (TextView) findViewById(R.id.tv_1_y);
        tv_1_n = (TextView) findViewById(R.id.tv_1_n);

        tv_2_y = (TextView) findViewById(R.id.tv_2_y);
        tv_2_n = (TextView) findViewById(R.id.tv_2_n);
        tv_3_y = (TextView) findViewById(R.id.tv_3_y);
        tv_3_n = (TextView) findViewById(R.id.tv_3_n);
        tv_4_y = (TextView) findViewById(R.id.tv_4_y);
        tv_4_n = (TextView) findViewById(R.id.tv_4_n);
        tv_5_y = (TextView) findViewById(R.id.tv_5_y);
        tv_5_n = (TextView) findViewById(R.id.tv_5_n);
        tv_6_y = (TextView) findViewById(R.id.tv_6_y);
        tv_6_n = (TextView) findViewById(R.id.tv_6_n);
        tv_7_y = (TextView) findViewById(R.id.tv_7_y);
        tv_7_n = (TextView) findViewById(R.id.tv_7_n);
        tv_8_y = (TextView) findViewById(R.id.tv_8_y);
        tv_8_n = (TextView) findViewById(R.id.tv_8_n);
        tv_9_y = (TextView) findViewById(R.id.tv_9_y);
        tv_9_n = (TextView) findViewById(R.id.tv_9_n);
        tv_10_y = (TextView) findViewById(R.id.tv_10_y);
        tv_10_n = (TextView) findViewById(R.id.tv_10_n);
        tv_11_y = (TextView) findViewById(R.id.tv_11_y);
        tv_11_n = (TextView) findViewById(R.id.tv_11_n);
        tv_12_y = (TextView) findViewById(R.id.tv_12_y);
        tv_12_n = (TextView) findViewById(R.id.tv_12_n);
        tv_13_y = (TextView) findViewById(R.id.tv_13_y);
        tv_13_n = (TextView) findViewById(R.id.tv_13_n);
        tv_14_y = (TextView) findViewById(R.id.tv_14_y);
        tv_14_n = (TextView) findViewById(R.id.tv_14_n);
        tv_15_y = (TextView) findViewById(R.id.tv_15_y);
        tv_15_n = (TextView) findViewById(R.id.tv_15_n);
        tv_16_y = (TextView) findViewById(R.id.tv_16_y);
        tv_16_n = (TextView) findViewById(R.id.tv_16_n);
        tv_17_y = (TextView) findViewById(R.id.tv_17_y);
        tv_17_n = (TextView) findViewById(R.id.tv_17_n);
        tv_18_y = (TextView) findViewById(R.id.tv_18_y);
        tv_18_n = (TextView) findViewById(R.id.tv_18_n);
        tv_19_y = (TextView) findViewById(R.id.tv_19_y);
        tv_19_n = (TextView) findViewById(R.id.tv_19_n);
        tv_20_y = (TextView) findViewById(R.id.tv_20_y);
        tv_20_n = (TextView) findViewById(R.id.tv_20_n);
        tv_21_y = (TextView) findViewById(R.id.tv_21_y);
        tv_21_n = (TextView) findViewById(R.id.tv_21_n);
        tv_22_y = (TextView) findViewById(R.id.tv_22_y);
        tv_22_n = (TextView) findViewById(R.id.tv_22_n);
        tv_23_y = (TextView) findViewById(R.id.tv_23_y);
        tv_23_n = (TextView) findViewById(R.id.tv_23_n);
        tv_24_y = (TextView) findViewById(R.id.tv_24_y);
        tv_24_n = (TextView) findViewById(R.id.tv_24_n);
        tv_25_y = (TextView) findViewById(R.id.tv_25_y);
        tv_25_n = (TextView) findViewById(R.id.tv_25_n);
        tv_26_y = (TextView) findViewById(R.id.tv_26_y);
        tv_26_n = (TextView) findViewById(R.id.tv_26_n);
        tv_27_y = (TextView) findViewById(R.id.tv_27_y);
        tv_27_n = (TextView) findViewById(R.id.tv_27_n);
        tv_28_y = (TextView) findViewById(R.id.tv_28_y);
        tv_28_n = (TextView) findViewById(R.id.tv_28_n);
        tv_29_y = (TextView) findViewById(R.id.tv_29_y);
        tv_29_n = (TextView) findViewById(R.id.tv_29_n);
        tv_30_y = (TextView) findViewById(R.id.tv_30_y);
        tv_30_n = (TextView) findViewById(R.id.tv_30_n);


        // The 30 row containers are kept only so that onClick can hand the answered row to
        // CommanClass.disable.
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
        llAns13 = (LinearLayout) findViewById(R.id.ll_ans13);
        llAns14 = (LinearLayout) findViewById(R.id.ll_ans14);
        llAns15 = (LinearLayout) findViewById(R.id.ll_ans15);
        llAns16 = (LinearLayout) findViewById(R.id.ll_ans16);
        llAns17 = (LinearLayout) findViewById(R.id.ll_ans17);
        llAns18 = (LinearLayout) findViewById(R.id.ll_ans18);
        llAns19 = (LinearLayout) findViewById(R.id.ll_ans19);
        llAns20 = (LinearLayout) findViewById(R.id.ll_ans20);
        llAns21 = (LinearLayout) findViewById(R.id.ll_ans21);
        llAns22 = (LinearLayout) findViewById(R.id.ll_ans22);
        llAns23 = (LinearLayout) findViewById(R.id.ll_ans23);
        llAns24 = (LinearLayout) findViewById(R.id.ll_ans24);
        llAns25 = (LinearLayout) findViewById(R.id.ll_ans25);
        llAns26 = (LinearLayout) findViewById(R.id.ll_ans26);
        llAns27 = (LinearLayout) findViewById(R.id.ll_ans27);
        llAns28 = (LinearLayout) findViewById(R.id.ll_ans28);
        llAns29 = (LinearLayout) findViewById(R.id.ll_ans29);
        llAns30 = (LinearLayout) findViewById(R.id.ll_ans30);


        // Every one of the 60 answer views routes to this activity's onClick. A view left out here
        // would show but would never be graded.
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


    @Override
    public void onClick(View view) {

        // Row 1 follows the common pattern: y is the wrong answer and n is the right one.
        if (view == tv_1_y) {
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);

        } else if (view == tv_1_n) {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            // The score rises only on this path, so a row counts at most once only if it cannot be
            // tapped again after CommanClass.disable.
            number++;

            CommanClass.disable(llAns1);

        }

        if (view == tv_2_y) {
            tv_2_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_2_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns2);

        } else if (view == tv_2_n) {
            tv_2_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_2_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns2);


        }

        if (view == tv_3_y) {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);


        } else if (view == tv_3_n) {
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns3);

        }

        if (view == tv_4_y) {
            tv_4_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_4_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns4);

        } else if (view == tv_4_n) {
            tv_4_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_4_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns4);

        }

        if (view == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);

        } else if (view == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns5);

        }

        // From row 6 the key flips: the y view is the right answer here and n is the wrong one.
        if (view == tv_6_y) {
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns6);

        } else if (view == tv_6_n) {
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);

        }

        if (view == tv_7_y) {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns7);

        } else if (view == tv_7_n) {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);

        }

        if (view == tv_8_y) {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns8);

        } else if (view == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);

        }

        if (view == tv_9_y) {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);

        } else if (view == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns9);

        }

        if (view == tv_10_y) {
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);

        } else if (view == tv_10_n) {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns10);

        }

        if (view == tv_11_y) {
            tv_11_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_11_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns11);

        } else if (view == tv_11_n) {
            tv_11_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_11_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns11);

        }

        if (view == tv_12_y) {
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_12_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns12);

        } else if (view == tv_12_n) {
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_12_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns12);

        }

        if (view == tv_13_y) {
            tv_13_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_13_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns13);

        } else if (view == tv_13_n) {
            tv_13_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_13_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns13);

        }

        if (view == tv_14_y) {
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);

        } else if (view == tv_14_n) {
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns14);

        }

        // Row 15 is another row where y is the right answer.
        if (view == tv_15_y) {
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns15);

        } else if (view == tv_15_n) {
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);

        }

        if (view == tv_16_y) {
            tv_16_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_16_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns16);

        } else if (view == tv_16_n) {
            tv_16_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_16_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns16);

        }

        if (view == tv_17_y) {
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);

        } else if (view == tv_17_n) {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns17);

        }

        if (view == tv_18_y) {
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns18);

        } else if (view == tv_18_n) {
            tv_18_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_18_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns18);

        }

        if (view == tv_19_y) {
            tv_19_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_19_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns19);

        } else if (view == tv_19_n) {
            tv_19_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_19_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns19);

        }

        // In rows 20, 23 and 24 (and later 26, 27 and 30) the y view is graded right.
        if (view == tv_20_y) {
            tv_20_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_20_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns20);

        } else if (view == tv_20_n) {
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);

        }

        if (view == tv_21_y) {
            tv_21_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_21_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns21);

        } else if (view == tv_21_n) {
            tv_21_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_21_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns21);

        }

        if (view == tv_22_y) {
            tv_22_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_22_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns22);

        } else if (view == tv_22_n) {
            tv_22_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_22_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns22);

        }

        if (view == tv_23_y) {
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns23);

        } else if (view == tv_23_n) {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);

        }

        if (view == tv_24_y) {
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns24);

        } else if (view == tv_24_n) {
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);

        }

        if (view == tv_25_y) {
            tv_25_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_25_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns25);

        } else if (view == tv_25_n) {
            tv_25_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_25_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns25);

        }

        if (view == tv_26_y) {
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns26);

        } else if (view == tv_26_n) {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);

        }

        if (view == tv_27_y) {
            tv_27_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_27_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns27);

        } else if (view == tv_27_n) {
            tv_27_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_27_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns27);

        }

        if (view == tv_28_y) {
            tv_28_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_28_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns28);

        } else if (view == tv_28_n) {
            tv_28_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_28_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns28);

        }

        if (view == tv_29_y) {
            tv_29_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_29_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns29);

        } else if (view == tv_29_n) {
            tv_29_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_29_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns29);

        }

        // Row 30's chain also holds the submit test. It is still reached correctly because the
        // button is neither tv_30_y nor tv_30_n.
        if (view == tv_30_y) {
            tv_30_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_30_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;

            CommanClass.disable(llAns30);

        } else if (view == tv_30_n) {
            tv_30_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_30_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns30);

        } else if (view == btSubmit) {
            // The timer is stopped before the popup, so onFinish cannot also call timeOutPopup and
            // store the marks a second time.
            yourCountDownTimer.cancel();
            // The whole answer area is passed to CommanClass.disable before the result shows.
            // timeOutPopup makes the same call itself because it bypasses this branch.
            CommanClass.disable(llParent);
            sessionpopup(number);
        }
    }

    /**
     * Shows the time_out_popup layout with one button that only dismisses the dialog. It stores no
     * score and starts no other screen.
     */
    private void timeOutPopup() {
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.time_out_popup);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }

    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Uses the shared request object held in AppController rather than building a new one for
        // each screen.
        mAdView.loadAd(AppController.bannerAdRequest);
    }


    /**
     * Result dialog for the timer-expiry path. The score is saved before anything is shown, so it
     * is stored even if the dialog is never confirmed.
     */
    private void timeOutPopup(final int number) {

        // Marks go under the key "cn9". When number is at least
        // CommanClass.concentrationTotalNumber, the stage is also set to "cn10"; a lower score
        // leaves the stage as it was.
        localDatabase.setMarks("cn9", String.valueOf(number));
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn10");
        }

        // This path is entered from onFinish, not through the submit branch, so it passes the
        // answer area to CommanClass.disable itself.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not close it, which leaves the OK view as the normal way
        // forward.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The denominator is the fixed text "30", matching the 30 rows. Adding or removing rows
        // means changing it here and in sessionpopup.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));


        // The three comparisons cover every possible score, so exactly one branch sets the texts.
        // For example, if the total is T, a score of T shows header8, T + 1 shows header9, and T -
        // 1 shows the fail title with the restart label. The header always reads time_out on this
        // path.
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
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
                // Dismisses the dialog first, then passes the score, session number 9 and false
                // on. The call is the same for pass and fail; only the button label differs.
                CommanClass.nextActivityForConcentration(ConcentrationSessionNine.this, number, 9, false);
            }
        });
        openDialog.show();

    }


    /**
     * Result dialog for the submit path. It is called only after the timer is cancelled and the
     * answer area is disabled. It stores marks the same way as timeOutPopup, but the header
     * carries the result and the title carries the explanatory text. tvTitle's visibility is left
     * as the layout sets it.
     */
    private void sessionpopup(final int number) {

        // Same storage rule as the time-out path: the score is saved under "cn9", and "cn10" is
        // set as the stage only when number reaches CommanClass.concentrationTotalNumber.
        localDatabase.setMarks("cn9", String.valueOf(number));
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn10");
        }

        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // Same fixed total of 30 as in timeOutPopup.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // Exactly one of these comparisons holds for any score. An equal or higher score shows the
        // next label, and a lower one swaps both texts to their fail versions and shows restart.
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
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
                // Hands over the same arguments as the time-out path, so whatever follows depends
                // only on the score, not on how the test ended.
                CommanClass.nextActivityForConcentration(ConcentrationSessionNine.this, number, 9, false);
            }
        });
        openDialog.show();


    }

}
