/*
 * Runs a timed 30-question yes/no exercise. Each question is a row holding a "y" view and an "n"
 * view, and exactly one of the two counts as correct. onCreate loads the layout, the banner ad and
 * every view, then starts a countdown whose length comes from the launching intent. Each tap in
 * onClick marks the chosen view with the right or wrong background and plays the matching sound.
 * It then disables that row, and a correct tap also increments the shared counter number. The
 * session ends in one of two ways: the submit button cancels the timer and calls sessionpopup, or
 * the timer runs out and calls timeOutPopup(int). Both paths store the score under "cn1" in
 * LocalDatabase, set stage "cn2" once the score reaches CommanClass.concentrationTotalNumber, and
 * show a result dialog whose button hands off to CommanClass.nextActivityForConcentration.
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
 * The activity is its own click listener, so a single onClick handles all 60 answer views and the
 * submit button. The fields below are filled by init and onCreate, then shared by the timer,
 * onClick and the two result popups.
 */
public class ConcentrationSessionOne extends AppCompatActivity implements View.OnClickListener {
    /**
     * Two answer views per question: tv_K_y and tv_K_n for question K from 1 to 30. tvCounter
     * shows the remaining time. onClick recognises a tap by comparing the clicked view with these
     * references, so each field must hold the exact view that has the listener.
     */
    TextView tvCounter,tv_1_y, tv_1_n, tv_2_y, tv_2_n, tv_3_y, tv_3_n, tv_4_y, tv_4_n, tv_5_y, tv_5_n,
            tv_6_y,tv_6_n, tv_7_y, tv_7_n, tv_8_y, tv_8_n, tv_9_y, tv_9_n, tv_10_y, tv_10_n, tv_11_y, tv_11_n,
            tv_12_y,tv_12_n, tv_13_y, tv_13_n, tv_14_y, tv_14_n, tv_15_y, tv_15_n, tv_16_y, tv_16_n, tv_17_y, tv_17_n,
            tv_18_y,tv_18_n, tv_19_y, tv_19_n, tv_20_y, tv_20_n, tv_21_y, tv_21_n, tv_22_y, tv_22_n, tv_23_y, tv_23_n,
            tv_24_y,tv_24_n, tv_25_y, tv_25_n, tv_26_y, tv_26_n, tv_27_y, tv_27_n, tv_28_y, tv_28_n, tv_29_y, tv_29_n,
            tv_30_y,tv_30_n;
    /**
     * Row containers, one per question; llAnsK wraps question K's pair. A row is passed to
     * CommanClass.disable as soon as either of its options is tapped.
     */
    LinearLayout llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,llAns9,llAns10,llAns11,llAns12,llAns13,llAns14,llAns15
            ,llAns16,llAns17,llAns18,llAns19,llAns20,llAns21,llAns22,llAns23,llAns24,llAns25,llAns26,llAns27,llAns28,llAns29,llAns30;
    /**
     * Root of the question area. It is disabled as a whole when the session ends, by submit or by
     * timeout, so further taps cannot change the score shown.
     */
    LinearLayout llParent;
    Button btSubmit;
    /**
     * Each player is created once in onCreate, reused for every matching tap and released in
     * onDestroy.
     */
    MediaPlayer rightSound, wrongSound;
    /**
     * Number of correct answers. It starts at 0 and grows by one per correct tap, so with one
     * answer per row it ends between 0 and 30. Both end-of-session paths read it, and its value
     * decides pass or fail against CommanClass.concentrationTotalNumber.
     */
    int number=0;
    Toolbar toolbar;
    /**
     * Total countdown length in milliseconds, taken from the "time" extra or defaulting to 180000.
     */
    long durationMillis;
    Intent i;
    /**
     * Started in onCreate. It is cancelled on submit and in onDestroy so that onFinish cannot open
     * the time-out popup after the session has already ended.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Created in init and written only by the two popup methods.
     */
    LocalDatabase localDatabase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showAdds and init, because both look up their views with
        // findViewById on it.
        this.setContentView(R.layout.consentration_session_one);
        showAdds();
        init();
       i=getIntent();
       // The extra carries the milliseconds as a string, not a long. A missing extra falls back to
       // the default, but a non-numeric string makes Long.parseLong throw NumberFormatException
       // and stops onCreate.
       String val= i.getStringExtra("time");
       if(val!=null)
       {durationMillis = Long.parseLong(i.getStringExtra("time"));}
       else
       {
           // 180000 ms is 3 × 60 × 1000, a three-minute session.
           durationMillis=180000;}
        // Must be assigned before start() below, since onTick writes to this view.
        tvCounter = (TextView) findViewById(R.id.counter);
        // The sounds are created once here and replayed on every tap, not created per answer.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Ticks every 1000 ms until durationMillis has elapsed, then calls onFinish once.
        yourCountDownTimer =  new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and the leftover seconds. For 125000 ms, toMinutes gives 2
                // and toSeconds gives 125; subtracting 2 × 60 leaves 5, so the text is "Time 2:5
                // ". Seconds are not zero-padded.
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                // The zero reading is set here explicitly because the final onTick does not
                // necessarily report exactly zero.
                tvCounter.setText("Time: 0:0");
                // Overload resolution picks timeOutPopup(int), which saves the current score and
                // shows the time-out version of the result dialog.
                timeOutPopup(number);

            }
        }.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from building a dialog for an activity that is gone.
        // The players are released here because they are held for the activity's whole lifetime.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Binds every view, wires the click listeners and creates the LocalDatabase used by both
     * popups. It must run after setContentView.
     */
    private void init() {
        localDatabase = new LocalDatabase(this);
        llParent=(LinearLayout) findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed first; until setSupportActionBar runs, getSupportActionBar
        // on the next lines would return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow runs the normal back handling and then finish(). onDestroy
                // afterwards cancels the timer and releases the sounds.
                onBackPressed();
                finish();
            }
        });
        // Looks up both options of all 30 questions. The ids follow the same tv_K_y / tv_K_n
        // pattern as the fields, so a renamed id in the layout has to be renamed here too.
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
            tv_6_n= (TextView) findViewById(R.id.tv_6_n);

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

        // Every option view reports to this activity's onClick. A view left without a listener
        // here could never be answered or scored.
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

        // One row layout per question. Each is used only as the argument to CommanClass.disable
        // once its question has been answered.
        llAns1=(LinearLayout) findViewById(R.id.ll_ans1);
        llAns2=(LinearLayout) findViewById(R.id.ll_ans2);
        llAns3=(LinearLayout) findViewById(R.id.ll_ans3);
        llAns4=(LinearLayout) findViewById(R.id.ll_ans4);
        llAns5=(LinearLayout) findViewById(R.id.ll_ans5);
        llAns6=(LinearLayout) findViewById(R.id.ll_ans6);
        llAns7=(LinearLayout) findViewById(R.id.ll_ans7);
        llAns8=(LinearLayout) findViewById(R.id.ll_ans8);
        llAns9=(LinearLayout) findViewById(R.id.ll_ans9);
        llAns10=(LinearLayout) findViewById(R.id.ll_ans10);
        llAns11=(LinearLayout) findViewById(R.id.ll_ans11);
        llAns12=(LinearLayout) findViewById(R.id.ll_ans12);
        llAns13=(LinearLayout) findViewById(R.id.ll_ans13);
        llAns14=(LinearLayout) findViewById(R.id.ll_ans14);
        llAns15=(LinearLayout) findViewById(R.id.ll_ans15);
        llAns16=(LinearLayout) findViewById(R.id.ll_ans16);
        llAns17=(LinearLayout) findViewById(R.id.ll_ans17);
        llAns18=(LinearLayout) findViewById(R.id.ll_ans18);
        llAns19=(LinearLayout) findViewById(R.id.ll_ans19);
        llAns20=(LinearLayout) findViewById(R.id.ll_ans20);
        llAns21=(LinearLayout) findViewById(R.id.ll_ans21);
        llAns22=(LinearLayout) findViewById(R.id.ll_ans22);
        llAns23=(LinearLayout) findViewById(R.id.ll_ans23);
        llAns24=(LinearLayout) findViewById(R.id.ll_ans24);
        llAns25=(LinearLayout) findViewById(R.id.ll_ans25);
        llAns26=(LinearLayout) findViewById(R.id.ll_ans26);
        llAns27=(LinearLayout) findViewById(R.id.ll_ans27);
        llAns28=(LinearLayout) findViewById(R.id.ll_ans28);
        llAns29=(LinearLayout) findViewById(R.id.ll_ans29);
        llAns30=(LinearLayout) findViewById(R.id.ll_ans30);

        // Submit shares the same onClick and is tested at the very end of its chain.
        btSubmit=(Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

    }

    /**
     * Tests the clicked view against each question's pair in turn; at most one test matches, since
     * every view is a distinct object. A correct choice gets the right background, white text, the
     * right sound and number++. A wrong choice gets the wrong background and sound and leaves
     * number unchanged. Either way the row is disabled. This method has no check of its own
     * against a second tap, so one-answer-per-question relies on CommanClass.disable.
     */
    @Override
    public void onClick(View v) {
        // Question 1: "y" is the correct choice, so only tv_1_y adds to number. Across the 30
        // questions, 13 are keyed "y" (1, 6, 12, 14, 16, 17, 19, 21, 22, 24, 25, 27, 30) and the
        // other 17 are keyed "n".
        if (v == tv_1_y) {
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns1);
            number++;
        } else if (v == tv_1_n) {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);

        }
        // Question 2 is keyed the other way: tv_2_n scores and tv_2_y only shows the wrong
        // marking.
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
        // Question 3: "n" is correct. Tapping "y" plays the wrong sound and locks the row with no
        // point.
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

        // Question 4: "n" scores. Either tap disables llAns4, so only the first choice on this row
        // is recorded.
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
        // Question 5: "n" is correct. The score rises only in the tv_5_n branch.
        if (v == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns5);
            number++;
        }
        // Question 6 is the second "y"-keyed question; here the right background and number++
        // belong to tv_6_y.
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

        // Question 7: "n" scores, "y" is marked wrong.
        if (v == tv_7_y) {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == tv_7_n) {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns7);
            number++;
        }

        // Question 8: "n" is correct. Like every branch, it styles only the tapped view and leaves
        // the other option as it was.
        if (v == tv_8_y) {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns8);
            number++;
        }

        // Question 9: "n" scores.
        if (v == tv_9_y) {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns9);
            number++;
        }

        // Question 10: "n" is correct; a "y" tap plays wrongSound and leaves number unchanged.
        if (v == tv_10_y) {
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == tv_10_n) {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns10);
            number++;
        }

        // Question 11: "n" scores. It is the last of the run of "n"-keyed questions from 7 to 11.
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

        // Question 12: "y" is correct, so tv_12_y carries the increment.
        if (v == tv_12_y) {
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_12_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns12);
            number++;
        } else if (v == tv_12_n) {
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_12_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns12);
        }

        // Question 13: "n" scores.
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

        // Question 14: "y" is correct.
        if (v == tv_14_y) {
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns14);
            number++;
        } else if (v == tv_14_n) {
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);
        }

        // Question 15: "n" scores.
        if (v == tv_15_y) {
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);
        } else if (v == tv_15_n) {
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns15);
            number++;
        }

        // Question 16: "y" is correct. Questions 16 and 17 are both keyed "y".
        if (v == tv_16_y) {
            tv_16_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_16_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns16);
            number++;
        } else if (v == tv_16_n) {
            tv_16_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_16_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns16);
        }

        // Question 17: "y" scores.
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

        // Question 18: "n" is correct.
        if (v == tv_18_y) {
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns18);
        } else if (v == tv_18_n) {
            tv_18_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns18);
            number++;
        }

        // Question 19: "y" scores.
        if (v == tv_19_y) {
            tv_19_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_19_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns19);
            number++;
        } else if (v == tv_19_n) {
            tv_19_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_19_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns19);
        }

        // Question 20: "n" is correct.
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

        // Question 21: "y" scores. Questions 21 and 22 are both keyed "y".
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

        // Question 22: "y" is correct.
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

        // Question 23: "n" scores.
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

        // Question 24: "y" is correct. Questions 24 and 25 are both keyed "y".
        if (v == tv_24_y) {
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns24);
            number++;
        } else if (v == tv_24_n) {
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);
        }

        // Question 25: "y" scores.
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

        // Question 26: "n" is correct.
        if (v == tv_26_y) {
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);
        } else if (v == tv_26_n) {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns26);
            number++;
        }

        // Question 27: "y" scores.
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

        // Question 28: "n" is correct.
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

        // Question 29: "n" scores.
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

        // Question 30: "y" is correct. The final else of this chain is the submit test. It is
        // reached only when v is neither tv_30 view, which is the case for the submit button.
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
        }
        else if(v==btSubmit)
        {
            // The timer is cancelled first so that its onFinish cannot later open the time-out
            // dialog over this one and save the score a second time.
            yourCountDownTimer.cancel();
            // Disables the whole question area before the result dialog opens. The score is then
            // passed by value, so the dialog and database get the count as it stood at submit.
            CommanClass.disable(llParent);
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

    /**
     * Fills the layout's AdView with the shared request held in AppController.bannerAdRequest. It
     * is called right after setContentView so that the adView exists.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }


    /**
     * Ends the session when time runs out. It stores the score, sets the next stage if the
     * threshold is met, disables the questions and shows the marks dialog. The parameter shadows
     * the field of the same name and is final so the button listener can capture it.
     */
    private void timeOutPopup(final int number) {
        // Stores the score as its decimal string under "cn1"; for example, 17 becomes "17".
        localDatabase.setMarks("cn1",String.valueOf(number));
        // Reaching the threshold exactly counts as a pass, since the test is >=. This matches the
        // equal and greater branches below, which both offer the next button.
        if(number>=CommanClass.concentrationTotalNumber)
        {
            localDatabase.setSatage("cn2");
        }
        // Needed on this path because it starts from the timer, not from the submit branch that
        // already disables llParent.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Tapping outside the dialog does not close it, leaving the OK view as the way forward.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total shown is fixed at 30, the number of question rows, rather than read from
        // CommanClass.
        tvNumberTotel.setText("30");

        // Three mutually exclusive branches compare the score with the threshold. Equal and above
        // both show the next label with different titles, and below shows the fail title and the
        // restart label. For example, if the threshold were 20, a score of 20 takes the first
        // branch, 25 the second and 19 the third. In this dialog the result strings go into
        // tvTitle, made visible, while tvHeader always reads time_out.
        if (number == CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
            tvNumber.setText(String.valueOf(number));
        } else if (number > CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
            tvNumber.setText(String.valueOf(number));
        } else if (number < CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            tvNumber.setText(String.valueOf(number));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // The same call runs whichever branch was taken; only the button label differs. Any
        // difference in where the user goes is therefore decided by
        // CommanClass.nextActivityForConcentration from the score and the fixed arguments 1 and
        // false.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForConcentration(ConcentrationSessionOne.this, number,1,false);
            }
        });
        openDialog.show();
    }


    /**
     * Submit-path counterpart of timeOutPopup(int), with the same storage and threshold test. The
     * header and title roles are swapped, and no time-out text is shown. onClick has already
     * cancelled the timer and disabled llParent before this runs.
     */
    private void sessionpopup(final int number) {
        // Here the stage is set before the marks are written, the reverse of the timeout path.
        // Both writes happen before the dialog is built, so the score is stored even if the dialog
        // is never confirmed.
        if(number>=CommanClass.concentrationTotalNumber)
        {
           localDatabase.setSatage("cn2");
        }
        localDatabase.setMarks("cn1",String.valueOf(number));
    final Dialog openDialog = new Dialog(this);
    openDialog.setContentView(R.layout.session_marks);
    openDialog.setCanceledOnTouchOutside(false);
    TextView tvTitle=(TextView) openDialog.findViewById(R.id.tv_title);
    TextView tvHeader=(TextView) openDialog.findViewById(R.id.tv_header);
    TextView tvNumber=(TextView) openDialog.findViewById(R.id.tv_number);
    TextView tvNumberTotel=(TextView) openDialog.findViewById(R.id.tv_number_totel);
    TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
    // Same fixed total of 30 as in the time-out dialog.
    tvNumberTotel.setText("30");

    // The result string goes into tvHeader, with a session text in tvTitle. tvTitle's visibility
    // is left as the layout defines it, unlike the time-out dialog, which sets it VISIBLE.
    if (number == CommanClass.concentrationTotalNumber) {
        tvHeader.setText(getResources().getString(R.string.session_popup_header8));
        tvTitle.setText(getResources().getString(R.string.session_popup_text));
        ivOk.setText(getResources().getString(R.string.next_button_text));
        tvNumber.setText(String.valueOf(number));
    } else if (number > CommanClass.concentrationTotalNumber) {
        tvHeader.setText(getResources().getString(R.string.session_popup_header9));
        tvTitle.setText(getResources().getString(R.string.session_popup_text));
        ivOk.setText(getResources().getString(R.string.next_button_text));
        tvNumber.setText(String.valueOf(number));
    } else if (number < CommanClass.concentrationTotalNumber) {
        // A score below the threshold gets the fail header and fail text, and the button is
        // labelled for a restart.
        tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
        tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
        tvNumber.setText(String.valueOf(number));
        ivOk.setText(getResources().getString(R.string.restart_button_text));
    }
    // number here is the final parameter, so the listener forwards the score as it was at submit,
    // whatever the field holds later.
    ivOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openDialog.dismiss();
            CommanClass.nextActivityForConcentration(ConcentrationSessionOne.this,number,1,false);
        }
    });
    // Shown only after every text and the listener are set, so the user never sees a half-filled
    // dialog.
    openDialog.show();
}
}
