/*
 * Runs a timed 30-question yes/no quiz screen and scores it. Each question has a "y" and an "n"
 * choice view. A tap on either marks it right or wrong, plays a sound, adds to the running count
 * of correct answers when right, and passes the question's row to CommanClass.disable. A
 * CountDownTimer, whose length comes from the launching Intent or defaults to three minutes,
 * updates the counter text each second. Either the timer running out or the submit button leads to
 * a marks dialog. That dialog stores the score, may unlock the next stage, and hands the score to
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
 * Acts as its own click listener for all 60 choice views and the submit button, so onClick tells
 * them apart by comparing object identity against each field.
 */
public class ConcentrationSessionFour extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in init; both marks dialogs write the score under "cn4" through it and may set the
     * stage to "cn5".
     */
    LocalDatabase localDatabase;
    /**
     * Started at the end of onCreate. It is cancelled on submit and in onDestroy so its onFinish
     * cannot open a second marks dialog.
     */
    CountDownTimer yourCountDownTimer;
    TextView tvCounter;
    /**
     * Timer length in milliseconds, taken from the "time" extra or the 180000 default.
     */
    long durationMillis;
    Intent i;
    /**
     * The "y" choice view of each question, numbered 1 to 30; it pairs with the same-numbered "n"
     * view below.
     */
    TextView tv_1_y, tv_2_y, tv_3_y, tv_4_y, tv_5_y;
    TextView tv_6_y, tv_7_y, tv_8_y, tv_9_y, tv_10_y;
    TextView tv_11_y, tv_12_y, tv_13_y, tv_14_y, tv_15_y;
    TextView tv_16_y, tv_17_y, tv_18_y, tv_19_y, tv_20_y;
    TextView tv_21_y, tv_22_y, tv_23_y, tv_24_y, tv_25_y;
    TextView tv_26_y, tv_27_y, tv_28_y, tv_29_y, tv_30_y;

    /**
     * The "n" choice view of each question. Per pair, onClick treats exactly one of the two views
     * as correct, and which one it is varies by question.
     */
    TextView tv_1_n, tv_2_n, tv_3_n, tv_4_n, tv_5_n;
    TextView tv_6_n, tv_7_n, tv_8_n, tv_9_n, tv_10_n;
    TextView tv_11_n, tv_12_n, tv_13_n, tv_14_n, tv_15_n;
    TextView tv_16_n, tv_17_n, tv_18_n, tv_19_n, tv_20_n;
    TextView tv_21_n, tv_22_n, tv_23_n, tv_24_n, tv_25_n;
    TextView tv_26_n, tv_27_n, tv_28_n, tv_29_n, tv_30_n;

    /**
     * Row k holds the pair for question k. The row is passed to CommanClass.disable once either of
     * its choices is tapped.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5;
    LinearLayout llAns6, llAns7, llAns8, llAns9, llAns10;
    LinearLayout llAns11, llAns12, llAns13, llAns14, llAns15;
    LinearLayout llAns16, llAns17, llAns18, llAns19, llAns20;
    LinearLayout llAns21, llAns22, llAns23, llAns24, llAns25;
    LinearLayout llAns26, llAns27, llAns28, llAns29, llAns30;


    /**
     * Running count of correct answers, from 0 up to 30. Only correct taps add one. It is read
     * when the timer finishes and when submit is pressed.
     */
    int number = 0;
    Button btSubmit;
    /**
     * Outer layout of the quiz. It is passed to CommanClass.disable when the quiz ends by submit
     * or by timeout.
     */
    LinearLayout llParent;
    Toolbar toolbar;
    /**
     * Both players are created in onCreate, started from onClick and released in onDestroy.
     */
    MediaPlayer wrongSound;
    MediaPlayer rightSound;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showAdds and init, because both look up views in it.
        setContentView(R.layout.consentration_session_four);
        showAdds();
        // init must run before the timer starts: onFinish uses llParent and localDatabase, which
        // init assigns.
        init();


        i = getIntent();
        // The extra is read as a String, not a long, so the launcher must put the milliseconds in
        // as text.
        String val = i.getStringExtra("time");
        if (val != null) {
            // Long.parseLong throws NumberFormatException for text that is not a whole number, and
            // that would abort onCreate.
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // With no "time" extra the quiz lasts 180000 ms, which is three minutes.
            durationMillis = 180000;
        }

        // Assigned before the timer is built, because onTick writes to it.
        tvCounter = (TextView) findViewById(R.id.counter);
        rightSound = MediaPlayer.create(ConcentrationSessionFour.this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(ConcentrationSessionFour.this, R.raw.wrongsound);
        // Ticks every 1000 ms, so the counter changes about once a second until durationMillis has
        // passed.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes, then the seconds left over after taking those minutes away,
                // with no zero padding. For example, 125000 ms gives 2 minutes and 125 − 120 = 5
                // seconds, so "Time 2:5 ".
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The last onTick may not show zero, so onFinish sets the final text directly.
                tvCounter.setText("Time: 0:0");
                // Passes the count as it stands at timeout. Unanswered questions simply add
                // nothing.
                timeOutPopup(number);

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish does not try to show a dialog for an activity that is
        // being destroyed.
        yourCountDownTimer.cancel();
        // Frees both players' native resources; they must not be started after this.
        rightSound.release();
        wrongSound.release();
    }

    private void init() {
        // One database helper per screen, shared by both marks dialogs.
        localDatabase = new LocalDatabase(this);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, which is why these calls follow
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the normal back handling and then finish, so tapping the toolbar arrow
                // leaves the quiz.
                onBackPressed();
                finish();

            }
        });
        //01
        tv_1_y = (TextView) findViewById(R.id.tv_1_y);
        // Each question's two views use ids tv_k_y and tv_k_n, matched to the fields of the same
        // name.
        tv_1_n = (TextView) findViewById(R.id.tv_1_n);
        //02
        tv_2_y = (TextView) findViewById(R.id.tv_2_y);
        tv_2_n = (TextView) findViewById(R.id.tv_2_n);
        //03
        tv_3_y = (TextView) findViewById(R.id.tv_3_y);
        tv_3_n = (TextView) findViewById(R.id.tv_3_n);
        //04
        tv_4_y = (TextView) findViewById(R.id.tv_4_y);
        tv_4_n = (TextView) findViewById(R.id.tv_4_n);
        //05
        tv_5_y = (TextView) findViewById(R.id.tv_5_y);
        tv_5_n = (TextView) findViewById(R.id.tv_5_n);
        //06
        tv_6_y = (TextView) findViewById(R.id.tv_6_y);
        tv_6_n = (TextView) findViewById(R.id.tv_6_n);
        //07
        tv_7_y = (TextView) findViewById(R.id.tv_7_y);
        tv_7_n = (TextView) findViewById(R.id.tv_7_n);
        //08
        tv_8_y = (TextView) findViewById(R.id.tv_8_y);
        tv_8_n = (TextView) findViewById(R.id.tv_8_n);
        //09
        tv_9_y = (TextView) findViewById(R.id.tv_9_y);
        tv_9_n = (TextView) findViewById(R.id.tv_9_n);
        //10
        tv_10_y = (TextView) findViewById(R.id.tv_10_y);
        tv_10_n = (TextView) findViewById(R.id.tv_10_n);
        //11
        tv_11_y = (TextView) findViewById(R.id.tv_11_y);
        tv_11_n = (TextView) findViewById(R.id.tv_11_n);
        //12
        tv_12_y = (TextView) findViewById(R.id.tv_12_y);
        tv_12_n = (TextView) findViewById(R.id.tv_12_n);
        //13
        tv_13_y = (TextView) findViewById(R.id.tv_13_y);
        tv_13_n = (TextView) findViewById(R.id.tv_13_n);
        //14
        tv_14_y = (TextView) findViewById(R.id.tv_14_y);
        tv_14_n = (TextView) findViewById(R.id.tv_14_n);
        //15
        tv_15_y = (TextView) findViewById(R.id.tv_15_y);
        tv_15_n = (TextView) findViewById(R.id.tv_15_n);
        //16
        tv_16_y = (TextView) findViewById(R.id.tv_16_y);
        tv_16_n = (TextView) findViewById(R.id.tv_16_n);
        //17
        tv_17_y = (TextView) findViewById(R.id.tv_17_y);
        tv_17_n = (TextView) findViewById(R.id.tv_17_n);
        //18
        tv_18_y = (TextView) findViewById(R.id.tv_18_y);
        tv_18_n = (TextView) findViewById(R.id.tv_18_n);
        //19
        tv_19_y = (TextView) findViewById(R.id.tv_19_y);
        tv_19_n = (TextView) findViewById(R.id.tv_19_n);
        //20
        tv_20_y = (TextView) findViewById(R.id.tv_20_y);
        tv_20_n = (TextView) findViewById(R.id.tv_20_n);
        //21
        tv_21_y = (TextView) findViewById(R.id.tv_21_y);
        tv_21_n = (TextView) findViewById(R.id.tv_21_n);
        //22
        tv_22_y = (TextView) findViewById(R.id.tv_22_y);
        tv_22_n = (TextView) findViewById(R.id.tv_22_n);
        //23
        tv_23_y = (TextView) findViewById(R.id.tv_23_y);
        tv_23_n = (TextView) findViewById(R.id.tv_23_n);
        //24
        tv_24_y = (TextView) findViewById(R.id.tv_24_y);
        tv_24_n = (TextView) findViewById(R.id.tv_24_n);
        //25
        tv_25_y = (TextView) findViewById(R.id.tv_25_y);
        tv_25_n = (TextView) findViewById(R.id.tv_25_n);
        //26
        tv_26_y = (TextView) findViewById(R.id.tv_26_y);
        tv_26_n = (TextView) findViewById(R.id.tv_26_n);
        //27
        tv_27_y = (TextView) findViewById(R.id.tv_27_y);
        tv_27_n = (TextView) findViewById(R.id.tv_27_n);
        //28
        tv_28_y = (TextView) findViewById(R.id.tv_28_y);
        tv_28_n = (TextView) findViewById(R.id.tv_28_n);
        //29
        tv_29_y = (TextView) findViewById(R.id.tv_29_y);
        tv_29_n = (TextView) findViewById(R.id.tv_29_n);

        //30
        tv_30_y = (TextView) findViewById(R.id.tv_30_y);
        tv_30_n = (TextView) findViewById(R.id.tv_30_n);

        // Row k holds both choices of question k, so disabling it covers that whole question at
        // once.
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

        // Only the choice views and the submit button get this listener. The rows and the parent
        // layout get none.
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
    public void onClick(View v) {
        //01
        if (v == tv_1_y) {
            // For question 1 the "y" choice is wrong. It turns red-styled with white text, plays
            // the wrong sound, leaves number unchanged and passes the row to disable.
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == tv_1_n) {
            // For question 1 the "n" choice is right. The view gets the right background, the
            // right sound plays and number goes up by one before the row is passed to disable.
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns1);
        }
        //02
        if (v == tv_2_y) {
            // Questions 1 to 5 share the same key: "n" is correct and "y" is wrong.
            tv_2_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_2_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == tv_2_n) {
            tv_2_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_2_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns2);
        }
        //03
        if (v == tv_3_y) {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == tv_3_n) {
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns3);
        }
        //04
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
        //05
        if (v == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns5);
        }
        //06
        if (v == tv_6_y) {
            // From question 6 the key flips, so "y" scores here. The correct choice is "y" for
            // questions 6–10, 14–19 and 22–28, and "n" for 1–5, 11–13, 20, 21, 29 and 30.
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns6);
        } else if (v == tv_6_n) {
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);
        }
        //07
        if (v == tv_7_y) {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns7);
        } else if (v == tv_7_n) {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);
        }
        //08
        if (v == tv_8_y) {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns8);
        } else if (v == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);
        }
        //09
        if (v == tv_9_y) {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns9);
        } else if (v == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        }
        //10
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
        //11
        if (v == tv_11_y) {
            // Questions 11 to 13 go back to "n" as the correct choice.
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
        //12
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
        //13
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
        //14
        if (v == tv_14_y) {
            // Questions 14 to 19 score on "y".
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns14);
        } else if (v == tv_14_n) {
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);
        }
        //15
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
        //16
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

        //17
        if (v == tv_17_y) {
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns17);
        } else if (v == tv_17_n) {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);
        }
        //18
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
        //19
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
        //20
        if (v == tv_20_y) {
            // Questions 20 and 21 score on "n".
            tv_20_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);
        } else if (v == tv_20_n) {
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns20);
        }
        //21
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
        //22
        if (v == tv_22_y) {
            // Questions 22 to 28 score on "y".
            tv_22_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_22_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns22);
        } else if (v == tv_22_n) {
            tv_22_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_22_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns22);
        }
        //23
        if (v == tv_23_y) {
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns23);
        } else if (v == tv_23_n) {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);
        }
        //24
        if (v == tv_24_y) {
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns24);
        } else if (v == tv_24_n) {
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);
        }
        //25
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
        //26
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
        //27
        if (v == tv_27_y) {
            tv_27_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_27_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns27);
        } else if (v == tv_27_n) {
            tv_27_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_27_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns27);
        }
        //28
        if (v == tv_28_y) {
            tv_28_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_28_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns28);
        } else if (v == tv_28_n) {
            tv_28_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_28_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns28);
        }
        //29
        if (v == tv_29_y) {
            // Questions 29 and 30 score on "n".
            tv_29_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_29_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns29);
        } else if (v == tv_29_n) {
            tv_29_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_29_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns29);
        }
        //30
        if (v == tv_30_y) {
            tv_30_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_30_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns30);
        } else if (v == tv_30_n) {
            tv_30_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_30_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns30);
        } else if (v == btSubmit) {
            // Cancels the timer first so a later onFinish cannot open a second marks dialog over
            // this one.
            yourCountDownTimer.cancel();
            // Disables the quiz area so the answers stay as they are while the dialog is up.
            CommanClass.disable(llParent);
            // Passes the count at the moment of submit. For example, 22 correct taps passes 22.
            sessionpopup(number);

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

    private void showAdds() {
        // Loads a banner into the layout's ad view, using the request object held by
        // AppController.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    private void timeOutPopup(final int number) {
        // Writes the score as text under "cn4" before any dialog appears, so it is stored even if
        // the dialog never reaches its button.
        localDatabase.setMarks("cn4", String.valueOf(number));
        // Reaching or passing CommanClass.concentrationTotalNumber unlocks stage "cn5". A lower
        // score leaves the stage unchanged.
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn5");
        }
        // Disables the quiz area so no more answers can be tapped after time is up.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // A tap outside the dialog does not close it. Moving on happens through the button's
        // listener.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // The total is fixed at "30" to match the 30 question pairs.
        tvNumberTotel.setText("30");
        // The score is shown as the plain count of correct answers.
        tvNumber.setText(String.valueOf(number));

        // Exactly one branch applies: equal to, above, or below the threshold. For example, a
        // score below concentrationTotalNumber shows the fail title and the restart label, while
        // an equal or higher score shows the next label. In every case the header reads the
        // time-out text.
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
            public void onClick(View v) {
                openDialog.dismiss();
                // Hands over this context, the score, the session number 4 and false. The shown
                // code does not choose the next screen; the callee does.
                CommanClass.nextActivityForConcentration(ConcentrationSessionFour.this, number, 4, false);
            }
        });
        openDialog.show();
    }

    private void sessionpopup(final int number) {
        // Saves the score and checks the stage exactly as the timeout dialog does, so both ways of
        // ending give the same stored result.
        localDatabase.setMarks("cn4", String.valueOf(number));
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn5");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // As with the timeout dialog, a tap outside does not close it.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // The same fixed total of 30 as in the timeout dialog.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // Unlike the timeout dialog, the result text goes in the header and a message goes in the
        // title. The title's visibility is not changed here.
        if (number == CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.concentrationTotalNumber) {
            // A below-threshold score gets the fail header, the fail message and the restart
            // label. For example, 10 correct answers under a higher threshold ends up here.
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Uses the same hand-off as the timeout dialog, with session number 4 and false.
                CommanClass.nextActivityForConcentration(ConcentrationSessionFour.this, number, 4, false);
            }
        });
        openDialog.show();
    }
}
