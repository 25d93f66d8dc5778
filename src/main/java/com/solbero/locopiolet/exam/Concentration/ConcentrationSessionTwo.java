/*
 * Runs a timed quiz of 30 yes/no rows. Each row has a y and an n TextView inside its own answer
 * layout, and tapping one colours it right or wrong, plays a sound, hands the row layout to
 * CommanClass.disable and, only when right, adds one to the shared score field number. onCreate
 * inflates the layout, loads the banner, wires every view through init, then reads the time limit
 * and starts a CountDownTimer that refreshes the counter every second. The session ends either
 * when the timer finishes, which calls timeOutPopup(int), or when the submit button is tapped,
 * which cancels the timer and calls sessionpopup. Both endings store the score under "cn2" in
 * LocalDatabase, may set stage "cn3" when the score reaches CommanClass.concentrationTotalNumber,
 * and show a marks dialog whose button passes the score to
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
import android.util.Log;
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
 * Serves as the one click listener for all 60 answer views and the submit button, so onClick has
 * to tell them apart by comparing view references.
 */
public class ConcentrationSessionTwo extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in init; the end-of-session paths write the score under key "cn2" and the stage
     * "cn3" through it.
     */
    LocalDatabase localDatabase;
    Button btSubmit;
TextView tvCounter;
/**
 * Cancelled on submit and in onDestroy, so that onFinish cannot raise the time-out dialog after
 * the session has already ended another way.
 */
CountDownTimer yourCountDownTimer;
/**
 * Time limit in milliseconds, taken from the "time" extra or defaulting to 180000.
 */
long durationMillis;
Intent intent;

    /**
     * Each player is created once in onCreate and reused for every tap, then released in
     * onDestroy.
     */
    MediaPlayer rightSound, wrongSound;
    /**
     * Row k has the pair tv_k_y and tv_k_n. Which of the pair counts as correct is fixed per row
     * inside onClick and does not follow the suffix.
     */
    TextView tv_1_y,tv_2_y,tv_3_y,tv_4_y,tv_5_y,tv_6_y,tv_7_y,tv_8_y,tv_9_y,tv_10_y;
    TextView tv_1_n,tv_2_n,tv_3_n,tv_4_n,tv_5_n,tv_6_n,tv_7_n,tv_8_n,tv_9_n,tv_10_n;
    TextView tv_11_y,tv_12_y,tv_13_y,tv_14_y,tv_15_y,tv_16_y,tv_17_y,tv_18_y,tv_19_y,tv_20_y;
    TextView tv_11_n,tv_12_n,tv_13_n,tv_14_n,tv_15_n,tv_16_n,tv_17_n,tv_18_n,tv_19_n,tv_20_n;
    TextView tv_21_y,tv_22_y,tv_23_y,tv_24_y,tv_25_y,tv_26_y,tv_27_y,tv_28_y,tv_29_y,tv_30_y;
    TextView tv_21_n,tv_22_n,tv_23_n,tv_24_n,tv_25_n,tv_26_n,tv_27_n,tv_28_n,tv_29_n,tv_30_n;

    /**
     * llAnsK is the layout holding row k's pair, and it is passed to CommanClass.disable after
     * either answer in that row is tapped.
     */
    LinearLayout llAns1, llAns5, llAns9, llAns13, llAns17, llAns21, llAns25, llAns29;
    LinearLayout llAns2, llAns6, llAns10, llAns14, llAns18, llAns22, llAns26, llAns30;
    LinearLayout llAns3, llAns7, llAns11, llAns15, llAns19, llAns23, llAns27, llAns4, llAns8, llAns12, llAns16, llAns20, llAns24, llAns28;
    /**
     * Container of the whole quiz, passed to CommanClass.disable when the session ends by submit
     * or by time-out.
     */
    LinearLayout llParent;
    Toolbar toolbar;
    /**
     * Count of correct taps. It starts at 0, is raised by one only in the right-answer branches of
     * onClick, and is read by both end dialogs.
     */
    int number = 0;
@Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.consentration_session_two);
            showAdds();
            init();
         intent = getIntent();
        // The extra is a string of milliseconds parsed with Long.parseLong. For example "60000"
        // gives one minute, while a non-numeric string throws NumberFormatException and onCreate
        // fails.
        String val = intent.getStringExtra("time");
        if (val != null) {
            durationMillis = Long.parseLong(intent.getStringExtra("time"));
        } else {
            // Fallback when no extra was sent: 3 * 60 * 1000 = 180000 ms, three minutes.
            durationMillis = 3 * 60 * 1000;
        }
        tvCounter = (TextView) findViewById(R.id.counter);

        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Ticks once per 1000 ms for the whole duration and starts counting as soon as the
        // activity is created.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes are the whole minutes left and seconds are the remainder, with no zero
                // padding. For example 125000 ms gives toMinutes 2 and toSeconds 125 - 120 = 5, so
                // the counter reads "Time 2:5 ", with the trailing space coming from the format
                // string.
                tvCounter.setText("Time " + String.format("%d:%d ",

                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Runs once when the time is used up, unless the timer was cancelled first. It passes
            // the current value of the score field to timeOutPopup.
            public void onFinish() {
                // onTick is not called at zero remaining, so the final counter text is written
                // here.
                tvCounter.setText("Time: 0:0");
                timeOutPopup(number);

            }
        }.start();
        }


    /**
     * Cancelling the timer keeps onFinish from building a dialog on a destroyed activity.
     * Releasing both players frees their media resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Fetches every view from the inflated layout, creates the database helper, sets up the
     * toolbar and registers this activity as the listener for all answer views and the submit
     * button. It must run after setContentView.
     */
    private void init() {
            btSubmit=(Button)findViewById(R.id.bt_submit);
            btSubmit.setOnClickListener(this);
            localDatabase = new LocalDatabase(this);
            llParent = (LinearLayout) findViewById(R.id.ll_parent);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Shows the up arrow and hides the toolbar title; the arrow's click is handled by the
            // listener below.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The arrow behaves like Back and then also calls finish. Neither step saves marks, so
            // leaving this way records no score for the session.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                    finish();

                }
            });
        // Each id must exist in consentration_session_two. A missing id leaves the field null, and
        // the setOnClickListener calls below would then throw NullPointerException.
        tv_1_y=(TextView)findViewById(R.id.tv_1_y);
        tv_1_n=(TextView)findViewById(R.id.tv_1_n);
        tv_2_y=(TextView)findViewById(R.id.tv_2_y);
        tv_2_n=(TextView)findViewById(R.id.tv_2_n);
        tv_3_y=(TextView)findViewById(R.id.tv_3_y);
        tv_3_n=(TextView)findViewById(R.id.tv_3_n);
        tv_4_y=(TextView)findViewById(R.id.tv_4_y);
        tv_4_n=(TextView)findViewById(R.id.tv_4_n);
        tv_5_y=(TextView)findViewById(R.id.tv_5_y);
        tv_5_n=(TextView)findViewById(R.id.tv_5_n);
        tv_6_y=(TextView)findViewById(R.id.tv_6_y);
        tv_6_n=(TextView)findViewById(R.id.tv_6_n);
        tv_7_y=(TextView)findViewById(R.id.tv_7_y);
        tv_7_n=(TextView)findViewById(R.id.tv_7_n);
        tv_8_y=(TextView)findViewById(R.id.tv_8_y);
        tv_8_n=(TextView)findViewById(R.id.tv_8_n);
        tv_9_y=(TextView)findViewById(R.id.tv_9_y);
        tv_9_n=(TextView)findViewById(R.id.tv_9_n);
        tv_10_y=(TextView)findViewById(R.id.tv_10_y);
        tv_10_n=(TextView)findViewById(R.id.tv_10_n);
        tv_11_y=(TextView)findViewById(R.id.tv_11_y);
        tv_11_n=(TextView)findViewById(R.id.tv_11_n);
        tv_12_y=(TextView)findViewById(R.id.tv_12_y);
        tv_12_n=(TextView)findViewById(R.id.tv_12_n);
        tv_13_y=(TextView)findViewById(R.id.tv_13_y);
        tv_13_n=(TextView)findViewById(R.id.tv_13_n);
        tv_14_y=(TextView)findViewById(R.id.tv_14_y);
        tv_14_n=(TextView)findViewById(R.id.tv_14_n);
        tv_15_y=(TextView)findViewById(R.id.tv_15_y);
        tv_15_n=(TextView)findViewById(R.id.tv_15_n);
        tv_16_y=(TextView)findViewById(R.id.tv_16_y);
        tv_16_n=(TextView)findViewById(R.id.tv_16_n);
        tv_17_y=(TextView)findViewById(R.id.tv_17_y);
        tv_17_n=(TextView)findViewById(R.id.tv_17_n);
        tv_18_y=(TextView)findViewById(R.id.tv_18_y);
        tv_18_n=(TextView)findViewById(R.id.tv_18_n);
        tv_19_y=(TextView)findViewById(R.id.tv_19_y);
        tv_19_n=(TextView)findViewById(R.id.tv_19_n);
        tv_20_y=(TextView)findViewById(R.id.tv_20_y);
        tv_20_n=(TextView)findViewById(R.id.tv_20_n);
        tv_21_y=(TextView)findViewById(R.id.tv_21_y);
        tv_21_n=(TextView)findViewById(R.id.tv_21_n);
        tv_22_y=(TextView)findViewById(R.id.tv_22_y);
        tv_22_n=(TextView)findViewById(R.id.tv_22_n);
        tv_23_y=(TextView)findViewById(R.id.tv_23_y);
        tv_23_n=(TextView)findViewById(R.id.tv_23_n);
        tv_24_y=(TextView)findViewById(R.id.tv_24_y);
        tv_24_n=(TextView)findViewById(R.id.tv_24_n);
        tv_25_y=(TextView)findViewById(R.id.tv_25_y);
        tv_25_n=(TextView)findViewById(R.id.tv_25_n);
        tv_26_y=(TextView)findViewById(R.id.tv_26_y);
        tv_26_n=(TextView)findViewById(R.id.tv_26_n);
        tv_27_y=(TextView)findViewById(R.id.tv_27_y);
        tv_27_n=(TextView)findViewById(R.id.tv_27_n);
        tv_28_y=(TextView)findViewById(R.id.tv_28_y);
        tv_28_n=(TextView)findViewById(R.id.tv_28_n);
        tv_29_y=(TextView)findViewById(R.id.tv_29_y);
        tv_29_n=(TextView)findViewById(R.id.tv_29_n);
        tv_30_y=(TextView)findViewById(R.id.tv_30_y);
        tv_30_n=(TextView)findViewById(R.id.tv_30_n);

        // The answer-row containers, one per question and numbered like the TextView pairs.
        llAns1=(LinearLayout)findViewById(R.id.ll_ans1) ;
        llAns2=(LinearLayout)findViewById(R.id.ll_ans2) ;
        llAns3=(LinearLayout)findViewById(R.id.ll_ans3) ;
        llAns4=(LinearLayout)findViewById(R.id.ll_ans4) ;
        llAns5=(LinearLayout)findViewById(R.id.ll_ans5) ;
        llAns6=(LinearLayout)findViewById(R.id.ll_ans6) ;
        llAns7=(LinearLayout)findViewById(R.id.ll_ans7) ;
        llAns8=(LinearLayout)findViewById(R.id.ll_ans8) ;
        llAns9=(LinearLayout)findViewById(R.id.ll_ans9) ;
        llAns10=(LinearLayout)findViewById(R.id.ll_ans10) ;
        llAns11=(LinearLayout)findViewById(R.id.ll_ans11) ;
        llAns12=(LinearLayout)findViewById(R.id.ll_ans12) ;
        llAns13=(LinearLayout)findViewById(R.id.ll_ans13) ;
        llAns14=(LinearLayout)findViewById(R.id.ll_ans14) ;
        llAns15=(LinearLayout)findViewById(R.id.ll_ans15) ;
        llAns16=(LinearLayout)findViewById(R.id.ll_ans16) ;
        llAns17=(LinearLayout)findViewById(R.id.ll_ans17) ;
        llAns18=(LinearLayout)findViewById(R.id.ll_ans18) ;
        llAns19=(LinearLayout)findViewById(R.id.ll_ans19) ;
        llAns20=(LinearLayout)findViewById(R.id.ll_ans20) ;
        llAns21=(LinearLayout)findViewById(R.id.ll_ans21) ;
        llAns22=(LinearLayout)findViewById(R.id.ll_ans22) ;
        llAns23=(LinearLayout)findViewById(R.id.ll_ans23) ;
        llAns24=(LinearLayout)findViewById(R.id.ll_ans24) ;
        llAns25=(LinearLayout)findViewById(R.id.ll_ans25) ;
        llAns26=(LinearLayout)findViewById(R.id.ll_ans26) ;
        llAns27=(LinearLayout)findViewById(R.id.ll_ans27) ;
        llAns28=(LinearLayout)findViewById(R.id.ll_ans28) ;
        llAns29=(LinearLayout)findViewById(R.id.ll_ans29) ;
        llAns30=(LinearLayout)findViewById(R.id.ll_ans30) ;

    // All 60 answer views share one listener, this activity's onClick.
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
     * Made of 30 independent if / else-if pairs tested in turn. Because v is a single view, at
     * most one branch runs per tap. The submit check is the last else-if of row 30's chain, so it
     * is reached only when v matches none of the row-30 views, and since every earlier row test
     * also failed it is reached only for a non-answer view.
     */
    @Override
    public void onClick(View v) {
        // The correct side is n for rows 1-4, 11-14, 16, 19-20, 23-24 and 28-29, and y for rows
        // 5-10, 15, 17-18, 21-22, 25-27 and 30. That is 15 rows each, so the score field can reach
        // at most 30 when each row is answered once.
        if (v == tv_1_y) {
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == tv_1_n) {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns1);
            number++;
        }
        if (v == tv_2_y) {
            tv_2_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_2_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == tv_2_n) {
            tv_2_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_2_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns2);
            number++;
        }
        if (v == tv_3_y) {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == tv_3_n) {
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns3);
            number++;
        }
        if (v == tv_4_y) {
            tv_4_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_4_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == tv_4_n) {
            tv_4_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_4_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns4);
            number++;
        }
        // From row 5 to row 10 the y view is the correct answer, so a y tap raises the score and
        // an n tap only plays wrongSound.
        if (v == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns5);
            number++;
        } else if (v == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);
        }
        if (v == tv_6_y) {
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns6);
            number++;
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
            CommanClass.disable(llAns7);
            number++;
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
            CommanClass.disable(llAns8);
            number++;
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
            CommanClass.disable(llAns9);
            number++;
        } else if (v == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        }
        if (v == tv_10_y) {
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns10);
            number++;
        } else if (v == tv_10_n) {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);
        }
        // Rows 11 to 14 go back to n being correct.
        if (v == tv_11_y) {
            tv_11_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_11_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == tv_11_n) {
            tv_11_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_11_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns11);
            number++;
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
            CommanClass.disable(llAns12);
            number++;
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
            CommanClass.disable(llAns13);
            number++;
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
            CommanClass.disable(llAns14);
            number++;
        }
        // Row 15 has y as correct, and row 16 below returns to n.
        if (v == tv_15_y) {
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns15);
            number++;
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
            CommanClass.disable(llAns16);
            number++;
        }
        // Rows 17 and 18 have y as correct.
        if (v == tv_17_y) {
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns17);
            number++;
        } else if (v == tv_17_n) {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);
        }
        if (v == tv_18_y) {
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns18);
            number++;
        } else if (v == tv_18_n) {
            tv_18_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_18_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns18);
        }
        // Rows 19 and 20 have n as correct.
        if (v == tv_19_y) {
            tv_19_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_19_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns19);
        } else if (v == tv_19_n) {
            tv_19_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_19_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns19);
            number++;
        }
        if (v == tv_20_y) {
            tv_20_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);
        } else if (v == tv_20_n) {
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns20);
            number++;
        }
        // Rows 21 and 22 have y as correct.
        if (v == tv_21_y) {
            tv_21_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_21_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns21);
            number++;
        } else if (v == tv_21_n) {
            tv_21_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_21_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns21);
        }
        if (v == tv_22_y) {
            tv_22_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_22_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns22);
            number++;
        } else if (v == tv_22_n) {
            tv_22_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_22_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns22);
        }

        // Rows 23 and 24 have n as correct.
        if (v == tv_23_y) {
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);
        } else if (v == tv_23_n) {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns23);
            number++;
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
            CommanClass.disable(llAns24);
            number++;
        }
        // Rows 25 to 27 have y as correct.
        if (v == tv_25_y) {
            tv_25_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_25_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns25);
            number++;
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
            CommanClass.disable(llAns26);
            number++;
        } else if (v == tv_26_n) {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);
        }
        if (v == tv_27_y) {
            tv_27_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_27_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns27);
            number++;
        } else if (v == tv_27_n) {
            tv_27_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_27_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns27);
        }

        // Rows 28 and 29 have n as correct.
        if (v == tv_28_y) {
            tv_28_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_28_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns28);
        } else if (v == tv_28_n) {
            tv_28_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_28_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns28);
            number++;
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
            CommanClass.disable(llAns29);
            number++;
        }
        // Row 30 has y as correct. The submit check is chained onto this pair.
        if (v == tv_30_y) {
            tv_30_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_30_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns30);
            number++;
        } else if (v == tv_30_n) {
            tv_30_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_30_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns30);
        } else if (v==btSubmit){
            // Stops the countdown first, so onFinish cannot also run timeOutPopup and save the
            // marks a second time.
            yourCountDownTimer.cancel();
            CommanClass.disable(llParent);
            // The same pass mark as in timeOutPopup(int) and the equal / above / below splits in
            // both dialogs.
            if (number>=CommanClass.concentrationTotalNumber)
            {
                // At or above the pass mark, the stage is written first and the dialog appears
                // only when setSatage returns a non-zero value. With a zero result no dialog is
                // shown, even though the timer is already cancelled and the quiz container has
                // been passed to disable.
                float updated=localDatabase.setSatage("cn3");
                if (updated!=0) {
                    sessionpopup(number);

                }
            }
            else
            {
                // Below the pass mark the stage is left untouched and the marks dialog is shown
                // straight away.
                sessionpopup(number);

            }


        }

    }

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
     * Loads the shared banner request from AppController into the layout's AdView. It depends on
     * setContentView having run, because the view is looked up by id.
     */
    private void showAdds(){
        /* Add Mob */
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }
    /**
     * Time-out ending, called from onFinish with the score at that moment. It saves marks, updates
     * the stage when the pass mark is reached, passes the quiz container to disable and shows the
     * marks dialog. Unlike the submit path, the result of setSatage is ignored here, so the dialog
     * always appears.
     */
    private void timeOutPopup(final int number){
        Log.e("number=",String.valueOf(number));
        // The score is stored as a string under "cn2", the same key sessionpopup writes. Submit
        // cancels the timer, so normally only one of the two writes happens per session.
        localDatabase.setMarks("cn2",String.valueOf(number));
        if (number>=CommanClass.concentrationTotalNumber)
        {
            localDatabase.setSatage("cn3");
        }
        CommanClass.disable(llParent);

        final Dialog openDialog=new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Taps outside the dialog do not close it. Back can still cancel a Dialog by default, and
        // that skips the OK listener and the navigation it performs.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk=(TextView) openDialog.findViewById(R.id.iv_ok);
        tvNumber.setText(String.valueOf(number));
        // The total is the literal "30", which matches the 30 rows in this screen.
        tvNumberTotel.setText("30");
        // The ==, > and < tests cover every int, so exactly one branch runs. Equal and above both
        // use the next-button text and differ only in the title string, while below shows the fail
        // title and the restart text. Every branch makes tvTitle visible and puts the time_out
        // string in tvHeader.
        if (number==CommanClass.concentrationTotalNumber)
        {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        }else  if(number>CommanClass.concentrationTotalNumber)
        {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));


        }
        else if (number<CommanClass.concentrationTotalNumber)
        {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));

      }

        // Closes the dialog, then hands this activity, the final score and the fixed arguments 2
        // and false to CommanClass.nextActivityForConcentration. These are the same arguments
        // sessionpopup passes.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDialog.dismiss();
                CommanClass.nextActivityForConcentration(ConcentrationSessionTwo.this,number,2,false);

            }
        });

        openDialog.show();
    }


    /**
     * Submit ending, called only from the submit branch. It saves the marks but never the stage,
     * because the caller has already written "cn3" when the score qualified.
     */
    private void sessionpopup(int number)
{
    Log.e("number=",String.valueOf(number));
    // Writes the score under "cn2" before the dialog is built, so the marks are stored even if the
    // dialog is later cancelled with Back.
    localDatabase.setMarks("cn2", String.valueOf(number));
    final Dialog openDialog=new Dialog(this);
    openDialog.setContentView(R.layout.session_marks);
    openDialog.setCanceledOnTouchOutside(false);
    TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
    TextView tvHeader=(TextView)openDialog.findViewById(R.id.tv_header);
    TextView tvNumber=(TextView)openDialog.findViewById(R.id.tv_number);
    TextView tvNumberTotel=(TextView)openDialog.findViewById(R.id.tv_number_totel);
    TextView ivOk=(TextView) openDialog.findViewById(R.id.iv_ok);

    tvNumberTotel.setText("30");
    tvNumber.setText(String.valueOf(number));
    // Uses the same three-way split as timeOutPopup, but the pass or fail string goes into
    // tvHeader and the body text into tvTitle. tvTitle's visibility is not changed here.
    if (number==CommanClass.concentrationTotalNumber)
    {
        tvHeader.setText(getResources().getString(R.string.session_popup_header8));
        tvTitle.setText(getResources().getString(R.string.session_popup_text));
        ivOk.setText(getResources().getString(R.string.next_button_text));



    }  else  if(number>CommanClass.concentrationTotalNumber)
    {
        tvHeader.setText(getResources().getString(R.string.session_popup_header9));
        tvTitle.setText(getResources().getString(R.string.session_popup_text));
        ivOk.setText(getResources().getString(R.string.next_button_text));

    }
    else if (number<CommanClass.concentrationTotalNumber)
    {
        tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
        tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
        ivOk.setText(getResources().getString(R.string.restart_button_text));

    }

    // The listener captures the parameter, so it navigates with the score as it was when submit
    // was tapped.
    ivOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            openDialog.dismiss();
            CommanClass.nextActivityForConcentration(ConcentrationSessionTwo.this,number,2,false);

        }
    });

    openDialog.show();

}}
