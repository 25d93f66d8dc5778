/*
 * Runs a timed yes/no round of thirty questions. Each question has a yes view and a no view inside
 * its own answer row. A tap on either view shows the right or wrong background, plays the matching
 * sound, adds one to the shared score `number` when it is the scoring answer, and hands the row to
 * CommanClass.disable. A CountDownTimer started in onCreate shows the time left; when it runs out
 * the score goes to timeOutPopup(int), while the submit button cancels the timer and sends the
 * score to sessionpopup. Both popups save the score under "cn3", set the stage to "cn4" when the
 * score reaches CommanClass.concentrationTotalNumber, and on OK call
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
 * The activity is its own click listener, so every answer view and the submit button go through
 * the single onClick below, which tells them apart by comparing references.
 */
public class ConcentrationSessionThree extends AppCompatActivity implements View.OnClickListener {
    Button btSubmit;
    LinearLayout llParent;
    Toolbar toolbar;
    /**
     * One answer row per question, holding that question's yes and no views; a row is the unit
     * passed to CommanClass.disable once its question is answered.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10;
    LinearLayout llAns11, llAns12, llAns13, llAns14, llAns15, llAns16, llAns17, llAns18, llAns19, llAns20;
    LinearLayout llAns21, llAns22, llAns23, llAns24, llAns25, llAns26, llAns27, llAns28, llAns29, llAns30;
    /**
     * Yes (_y) and no (_n) views for questions 1 to 30; for each pair, onClick treats exactly one
     * of the two as the scoring answer.
     */
    TextView tv_1_y, tv_1_n, tv_2_y, tv_2_n, tv_3_y, tv_3_n, tv_4_y, tv_4_n, tv_5_y, tv_5_n, tv_6_y, tv_6_n;
    TextView tv_7_y, tv_7_n, tv_8_y, tv_8_n, tv_9_y, tv_9_n, tv_10_y, tv_10_n, tv_11_y, tv_11_n, tv_12_y, tv_12_n;
    TextView tv_13_y, tv_13_n, tv_14_y, tv_14_n, tv_15_y, tv_15_n, tv_16_y, tv_16_n, tv_17_y, tv_17_n, tv_18_y;
    TextView tv_18_n, tv_19_y, tv_19_n, tv_20_y, tv_20_n, tv_21_y, tv_21_n, tv_22_y, tv_22_n, tv_23_y, tv_23_n;
    TextView tv_24_y, tv_24_n, tv_25_y, tv_25_n, tv_26_y, tv_26_n, tv_27_y, tv_27_n, tv_28_y, tv_28_n;
    TextView tv_29_y, tv_29_n, tv_30_y, tv_30_n;
    /**
     * Count of scoring taps. Only onClick writes it; the timer's onFinish and the submit branch
     * pass it by value into a popup. It stays at most 30 only while each row takes a single
     * answer.
     */
    int number = 0;
    TextView tvCounter;
    LocalDatabase localDatabase;
    /**
     * Held in a field so that both the submit branch and onDestroy can cancel it; once cancelled,
     * its onFinish does not run.
     */
    CountDownTimer yourCountDownTimer;
    Intent intent;
    /**
     * Round length in milliseconds, taken from the "time" extra, or 180000 (three minutes) when
     * that extra is absent.
     */
    long durationMillis;
    /**
     * Created once in onCreate and started again on every answer; both are released in onDestroy.
     */
    MediaPlayer rightSound, wrongSound;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before showAdds and init look up views; without it their
        // findViewById calls would return null.
        setContentView(R.layout.consentration_session_three);
        showAdds();
        // init also creates localDatabase, which timeOutPopup(int) writes to when the timer
        // finishes.
        init();
        intent = getIntent();
        // The extra holds milliseconds as a string; a non-numeric value makes Long.parseLong throw
        // NumberFormatException out of onCreate.
        String val = intent.getStringExtra("time");
        if (val!=null) {
            durationMillis = Long.parseLong(intent.getStringExtra("time"));
        }
        else {
            durationMillis = 180000;
        }
        tvCounter = findViewById(R.id.counter);
        // Loaded from raw resources before the timer starts; onClick plays one of these on every
        // answer.
        rightSound = MediaPlayer.create(this,R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this,R.raw.wrongsound);
        // Ticks once a second over durationMillis and updates tvCounter, which must already be
        // looked up at this point.
        yourCountDownTimer = new CountDownTimer(durationMillis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and the seconds left over, with no zero padding. At 125000
                // ms left, toMinutes gives 2 and toSeconds gives 125, so the seconds are 125 - 120
                // = 5 and the text reads "Time 2:5 ".
                tvCounter.setText("Time "+String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Reached only when neither submit nor onDestroy cancelled the timer, so a
                // submitted round does not also show the timeout popup.
                tvCounter.setText("Time: 0:0");
                // Hands over the score as it stands when time runs out.
                timeOutPopup(number);

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening a dialog and saving marks after the activity is
        // gone; the two players are then released to free their resources.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    private void init() {
        // Created here so that it exists before the timer or either popup can use it.
        localDatabase = new LocalDatabase(this);
        btSubmit = findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        llParent =findViewById(R.id.ll_parent);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so the up arrow can be enabled and the default title
        // hidden.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation and then finish close the round without saving marks, because
                // only the popups call setMarks.
                onBackPressed();
                finish();
            }
        });
        // Each lookup pairs a field with its layout id. A missing id leaves the field null, and
        // the setOnClickListener calls below would then throw NullPointerException.
        tv_1_y  = findViewById(R.id.tv_1_y);
        tv_1_n  = findViewById(R.id.tv_1_n);
        tv_2_y  = findViewById(R.id.tv_2_y);
        tv_2_n  = findViewById(R.id.tv_2_n);
        tv_3_y  = findViewById(R.id.tv_3_y);
        tv_3_n  = findViewById(R.id.tv_3_n);
        tv_4_y  = findViewById(R.id.tv_4_y);
        tv_4_n  = findViewById(R.id.tv_4_n);
        tv_5_y  = findViewById(R.id.tv_5_y);
        tv_5_n  = findViewById(R.id.tv_5_n);
        tv_6_y  = findViewById(R.id.tv_6_y);
        tv_6_n  = findViewById(R.id.tv_6_n);
        tv_7_y  = findViewById(R.id.tv_7_y);
        tv_7_n  = findViewById(R.id.tv_7_n);
        tv_8_y  = findViewById(R.id.tv_8_y);
        tv_8_n  = findViewById(R.id.tv_8_n);
        tv_9_y  = findViewById(R.id.tv_9_y);
        tv_9_n  = findViewById(R.id.tv_9_n);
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
        // The rows are looked up so that onClick can pass the right one to CommanClass.disable
        // after a question's first answer.
        llAns1  = findViewById(R.id.ll_ans1);
        llAns2  = findViewById(R.id.ll_ans2);
        llAns3  = findViewById(R.id.ll_ans3);
        llAns4  = findViewById(R.id.ll_ans4);
        llAns5  = findViewById(R.id.ll_ans5);
        llAns6  = findViewById(R.id.ll_ans6);
        llAns7  = findViewById(R.id.ll_ans7);
        llAns8  = findViewById(R.id.ll_ans8);
        llAns9  = findViewById(R.id.ll_ans9);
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
        // Every yes and no view reports to this activity's onClick; the submit button was
        // registered at the top of init.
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
     * Each question is its own if/else-if pair, so a tap is compared against all sixty answer
     * views and only the matching block acts. The submit check is chained onto question 30's pair
     * and is reached only when the tap was neither of that question's views.
     */
    @Override
    public void onClick(View v) {

        /*q1*/
        if (v == tv_1_y) {
            // Question 1 scores on yes: the view gets the right background and white text, the
            // right sound plays and number rises by one. A no tap shows the wrong background and
            // leaves number alone. Either way the row goes to CommanClass.disable.
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns1);
        } else if (v == tv_1_n) {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);
        }

        /*q2*/
        if (v == tv_2_y) {
            // Question 2 scores on no; a yes tap shows the wrong background and plays the wrong
            // sound without changing number.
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

        /*q3*/
        if (v == tv_3_y) {
            // Question 3 scores on yes; a no tap only marks the answer wrong.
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

        /*q4*/
        if (v == tv_4_y) {
            // Question 4 scores on yes; a no tap only marks the answer wrong.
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

        /*q5*/
        if (v == tv_5_y) {
            // Question 5 scores on no; a yes tap adds nothing to the score.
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

        /*q6*/
        if (v == tv_6_y) {
            // Question 6 scores on no; a yes tap adds nothing to the score.
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == tv_6_n) {
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns6);
        }

        /*q7*/
        if (v == tv_7_y) {
            // Question 7 scores on yes; a no tap marks the answer wrong and plays the wrong sound.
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

        /*q8*/
        if (v == tv_8_y) {
            // Question 8 scores on no; a yes tap is marked wrong.
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns8);
        }

        /*q9*/
        if (v == tv_9_y) {
            // Question 9 scores on no; a yes tap is marked wrong.
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns9);
        }

        /*q10*/
        if (v == tv_10_y) {
            // Question 10 scores on yes; a no tap leaves number unchanged.
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns10);
        } else if (v == tv_10_n) {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);
        }

        /*q11*/
        if (v == tv_11_y) {
            // Question 11 scores on no; a yes tap leaves number unchanged.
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

        /*q12*/
        if (v == tv_12_y) {
            // Question 12 scores on yes; a no tap is marked wrong.
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_12_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns12);
        } else if (v == tv_12_n) {
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_12_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns12);
        }

        /*q13*/
        if (v == tv_13_y) {
            // Question 13 scores on yes; a no tap is marked wrong.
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

        /*q14*/
        if (v == tv_14_y) {
            // Question 14 scores on yes; a no tap is marked wrong.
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

        /*q15*/
        if (v == tv_15_y) {
            // Question 15 scores on no; a yes tap adds nothing.
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);
        } else if (v == tv_15_n) {
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns15);
        }

        /*q16*/
        if (v == tv_16_y) {
            // Question 16 scores on yes; a no tap adds nothing.
            tv_16_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_16_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns16);
        } else if (v == tv_16_n) {
            tv_16_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_16_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns16);
        }

        /*q17*/
        if (v == tv_17_y) {
            // Question 17 scores on yes; a no tap adds nothing.
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns17);
        } else if (v == tv_17_n) {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);
        }

        /*q18*/
        if (v == tv_18_y) {
            // Question 18 scores on no; a yes tap is marked wrong.
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns18);
        } else if (v == tv_18_n) {
            tv_18_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns18);
        }

        /*q19*/
        if (v == tv_19_y) {
            // Question 19 scores on yes; a no tap is marked wrong.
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

        /*q20*/
        if (v == tv_20_y) {
            // Question 20 scores on no; a yes tap is marked wrong.
            tv_20_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);
        } else if (v == tv_20_n) {
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns20);
        }
        /*q21*/
        if (v == tv_21_y) {
            // Question 21 scores on no, the first of three in a row that score on no; a yes tap
            // adds nothing.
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

        /*q22*/
        if (v == tv_22_y) {
            // Question 22 scores on no; a yes tap adds nothing.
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

        /*q23*/
        if (v == tv_23_y) {
            // Question 23 scores on no; a yes tap adds nothing.
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);
        } else if (v == tv_23_n) {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns23);
        }
        /*q24*/
        if (v == tv_24_y) {
            // Question 24 scores on yes; a no tap is marked wrong.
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

        /*q25*/
        if (v == tv_25_y) {
            // Question 25 scores on no, as do questions 26 to 29 after it; a yes tap adds nothing.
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

        /*q26*/
        if (v == tv_26_y) {
            // Question 26 scores on no; a yes tap is marked wrong.
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);
        } else if (v == tv_26_n) {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns26);
        }

        /*q27*/
        if (v == tv_27_y) {
            // Question 27 scores on no; a yes tap is marked wrong.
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
        /*q28*/
        if (v == tv_28_y) {
            // Question 28 scores on no; a yes tap is marked wrong.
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

        /*q29*/
        if (v == tv_29_y) {
            // Question 29 scores on no; a yes tap is marked wrong.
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

        /*q30*/
        if (v == tv_30_y) {
            // Question 30 scores on yes. Here number is raised after the row is disabled, which
            // gives the same count as the other blocks.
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
        }
        else if (v == btSubmit){
            // The timer is cancelled first so that onFinish cannot later open the timeout popup
            // and save marks a second time; the whole parent layout then goes to
            // CommanClass.disable before the score is shown.
            yourCountDownTimer.cancel();
            CommanClass.disable(llParent);
            sessionpopup(number);
        }
    }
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
    private void showAdds() {
        // Loads a banner into the adView from the layout set in onCreate, using the shared
        // AppController.bannerAdRequest.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }
    /**
     * Ends a round that ran out of time. It saves the score, sets the next stage on a pass and
     * shows the marks dialog, whose OK button moves on through
     * CommanClass.nextActivityForConcentration.
     */
    private void timeOutPopup(final int number) {
        // The score is saved as text under "cn3" on every timeout, pass or fail.
        localDatabase.setMarks("cn3",String.valueOf(number));
        // A score at or above CommanClass.concentrationTotalNumber counts as a pass and sets the
        // stage to "cn4"; for a lower score this code leaves the stage untouched.
        if (number>=CommanClass.concentrationTotalNumber){
            localDatabase.setSatage("cn4");
        }
        // The whole answer area is handed to CommanClass.disable before the dialog opens, as the
        // submit path does before its popup.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // A touch outside the dialog does not close it, so a stray tap cannot skip the OK handler
        // and its navigation.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = openDialog.findViewById(R.id.iv_ok);
        // The shown total is the fixed count of thirty questions;
        // CommanClass.concentrationTotalNumber is used in this file only as the pass mark.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));

        // The three comparisons cover every int, so exactly one branch runs. A score equal to the
        // pass mark shows header8 with the next label, a higher score shows header9 with the next
        // label, and a lower score shows the fail title with the restart label. On this path
        // tvHeader always reads time_out.
        if (number==CommanClass.concentrationTotalNumber){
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
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // The dialog is dismissed before leaving. The captured score, 3 and false are
                // passed to CommanClass.nextActivityForConcentration.
                CommanClass.nextActivityForConcentration(ConcentrationSessionThree.this, number, 3, false);
            }
        });
        openDialog.show();
    }
    /**
     * Ends a submitted round with the same saving and navigation as timeOutPopup(int). It does not
     * disable the layout itself because the submit branch has already done that.
     */
    private void sessionpopup(final int number) {
        // Here the stage is set before the marks are saved, the reverse of the timeout path; both
        // writes finish before the dialog appears.
        if (number>=CommanClass.concentrationTotalNumber){
            localDatabase.setSatage("cn4");
        }
        localDatabase.setMarks("cn3", String.valueOf(number));
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = openDialog.findViewById(R.id.iv_ok);
        // The same fixed total of 30 as on the timeout path, whatever the pass mark is.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));

        // Unlike the timeout dialog, the outcome text goes into tvHeader and a session_popup_text
        // message into tvTitle, and tvTitle's visibility is left as the layout sets it. The equal,
        // above and below cases choose the same button labels as the timeout path.
        if (number==CommanClass.concentrationTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }
        else if (number>CommanClass.concentrationTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }

        else if (number<CommanClass.concentrationTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // The same hand-off as the timeout path, so both ways of ending the round leave
                // through CommanClass.nextActivityForConcentration with the score, 3 and false.
                CommanClass.nextActivityForConcentration(ConcentrationSessionThree.this, number, 3, false);
            }
        });
        openDialog.show();
    }
}
