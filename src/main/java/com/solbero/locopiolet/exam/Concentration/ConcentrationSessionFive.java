/*
 * Runs a timed thirty-question yes/no drill and grades it. onCreate inflates the layout, loads a
 * banner ad and wires every answer view and the submit button to onClick. It then starts a
 * countdown whose length comes from the launching intent. Each tap on an answer view colours that
 * view, plays the right or wrong sound, adds one to number when the tapped side is the scoring
 * one, and passes that row's layout to CommanClass.disable. Either the submit button (through
 * sessionpopup) or the countdown running out (through timeOutPopup) stores number as the "cn5"
 * mark, may set stage "cn6", and shows a result dialog whose button hands the score to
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

public class ConcentrationSessionFive extends AppCompatActivity implements View.OnClickListener {

    /**
     * Count of scoring taps. It starts at 0, only onClick raises it (by one per scoring tap), and
     * both result dialogs read it. Each of the 30 rows has exactly one scoring side, so picking
     * every scoring side once gives 30.
     */
    int number = 0;
    TextView tvCounter;
    /**
     * Intent that started this activity; onCreate reads its "time" extra from it.
     */
    Intent i;
    LocalDatabase localDatabase;
    /**
     * Countdown length in milliseconds, set in onCreate before the timer is built. It is 180000
     * (three minutes) when the intent carries no "time" extra.
     */
    long durationMillis;
    Button btSubmit;
    Toolbar toolbar;

    /**
     * llParent holds the whole question area and is passed to CommanClass.disable on submit and on
     * timeout. llAns1 to llAns30 are the per-row containers, and llAnsN is the layout handed over
     * when either choice of row N is tapped.
     */
    LinearLayout llParent,llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,llAns9,llAns10;
    LinearLayout llAns11,llAns12,llAns13,llAns14,llAns15,llAns16,llAns17,llAns18,llAns19,llAns20;
    LinearLayout llAns21,llAns22,llAns23,llAns24,llAns25,llAns26,llAns27,llAns28,llAns29,llAns30;


    /**
     * Answer views, two per question: tv_N_y and tv_N_n are the two choices of row N. All 60 use
     * this activity as their click listener, and onClick tells them apart by object reference.
     */
    TextView tv_1_y, tv_1_n, tv_2_y, tv_2_n, tv_3_y, tv_3_n, tv_4_y, tv_4_n, tv_5_y, tv_5_n;
    TextView tv_6_y, tv_6_n, tv_7_y, tv_7_n, tv_8_y, tv_8_n, tv_9_y, tv_9_n, tv_10_y, tv_10_n;
    TextView tv_11_y, tv_11_n, tv_12_y, tv_12_n, tv_13_y, tv_13_n, tv_14_y, tv_14_n, tv_15_y, tv_15_n;
    TextView tv_16_y, tv_16_n, tv_17_y, tv_17_n, tv_18_y, tv_18_n, tv_19_y, tv_19_n, tv_20_y, tv_20_n;
    TextView tv_21_y, tv_21_n, tv_22_y, tv_22_n, tv_23_y, tv_23_n, tv_24_y, tv_24_n, tv_25_y, tv_25_n;
    TextView tv_26_y, tv_26_n, tv_27_y, tv_27_n, tv_28_y, tv_28_n, tv_29_y, tv_29_n, tv_30_y, tv_30_n;

    /**
     * Feedback sounds, created once in onCreate from raw resources and released in onDestroy.
     * Every graded tap calls start() on one of them.
     */
    MediaPlayer rightSound;
    MediaPlayer wrongSound;

    /**
     * Kept as a field so that onDestroy and the submit branch of onClick can cancel it.
     */
    CountDownTimer yourCountDownTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because showAdds, init and every later findViewById call look up views
        // in this layout.
        setContentView(R.layout.consentration_session_five);

        // The ad request is made before init, but both only need the inflated layout, so their
        // order does not matter to each other.
        showAdds();
        init();

        // The "time" extra is read as a string of milliseconds, not as a long extra. For example,
        // "120000" gives a two-minute run.
        i = getIntent();
        String val = i.getStringExtra("time");

        if(val!=null)
        {
            // Long.parseLong throws NumberFormatException on text that is not a decimal number, so
            // a caller must pass digits only.
            durationMillis = Long.parseLong(i.getStringExtra("time"));

        }else
        {
            // Default when the launcher passes no time: 180000 ms, which the first tick shows as
            // close to "Time 2:59".
            durationMillis = 180000;
        }

        // Looked up before the timer is created, since onTick and onFinish both write to it.
        tvCounter = (TextView) findViewById(R.id.counter);

        // Each player is created once and reused, so repeated right or wrong taps restart the same
        // two players.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);

        // Ticks once a second until durationMillis has passed, then calls onFinish once;
        // cancel() stops both.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {


            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into whole minutes and leftover seconds. For 125000
                // ms, toMinutes gives 2 and toSeconds gives 125; subtracting 120 leaves 5, so the
                // label reads "Time 2:5 ", with no zero padding and a trailing space.
                tvCounter.setText("Time "+String.format("%d:%d ",

                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),

                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -

                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Sets the final label, then grades with the score reached so far. Unanswered rows
                // add nothing to number.
                tvCounter.setText("Time: 0:0");
                timeOutPopup(number);

            }


        }.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and the onFinish call, which would otherwise update views
        // and open a dialog after the activity is gone. The players are released after that, so no
        // sound can play from this screen afterwards.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    private void init() {

        // Database helper used only by the two result methods, to store the mark and the stage.
        localDatabase = new LocalDatabase(this);
        btSubmit = (Button)findViewById(R.id.bt_submit);
        // The submit button shares onClick with the answer views. Its branch hangs off the row-30
        // test as the last else-if.
        btSubmit.setOnClickListener(this);
        llParent = (LinearLayout)findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must run before getSupportActionBar, which returns the bar set here.
        // The three calls below show the up arrow and hide the title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toolbar back navigation runs the normal back handling first, then finish()
                // closes this screen.
                onBackPressed();
                finish();
            }
        });

        // Every id looked up here must exist in consentration_session_five. A missing one leaves
        // its field null, and the matching setOnClickListener call below then throws
        // NullPointerException.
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


        //parent all
        llAns1=(LinearLayout) findViewById(R.id.ll_ans1);
        // Each llAnsN must wrap the pair tv_N_y and tv_N_n, because onClick passes llAnsN to
        // CommanClass.disable after either of them is tapped.
        llAns2=(LinearLayout) findViewById(R.id.ll_ans2);
        llAns3=(LinearLayout) findViewById(R.id.ll_ans3);
        llAns4= (LinearLayout) findViewById(R.id.ll_ans4);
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


        // All 60 answer views route to this activity's onClick; none has its own listener, so
        // every grading rule lives in onClick.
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

        // Each row is a separate if rather than one chain, so every test runs on every tap, but at
        // most one matches because each view is a distinct object. Row 1 scores on its y side:
        // that view gets the right background, white text and the right sound, and number rises by
        // one. Tapping n gives the wrong background and sound only. Either way, llAns1 goes to
        // CommanClass.disable.
        if (view == tv_1_y) {
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns1);
        } else if (view == tv_1_n) {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);
        }
        // Row 2 reverses row 1: n scores, so only tv_2_n raises number, and tv_2_y gets the wrong
        // styling.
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
        // Row 3 scores on y. A tap on tv_3_n is graded wrong and leaves number unchanged.
        if (view == tv_3_y) {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns3);
        } else if (view == tv_3_n) {
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);
        }
        // Row 4 scores on n, so tv_4_y plays the wrong sound.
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
        // Row 5 scores on y, like rows 1 and 3.
        if (view == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns5);
        } else if (view == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);
        }
        // Row 6 scores on n. It opens a run of three n-scoring rows, 6 to 8.
        if (view == tv_6_y) {
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (view == tv_6_n) {
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns6);
        }
        // Row 7 scores on n; tv_7_y is graded wrong.
        if (view == tv_7_y) {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (view == tv_7_n) {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns7);
        }
        // Row 8 also scores on n, closing the run of n-scoring rows.
        if (view == tv_8_y) {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (view == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns8);
        }
        // Row 9 scores on y; tv_9_n adds nothing to number.
        if (view == tv_9_y) {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns9);
        } else if (view == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        }
        // Row 10 scores on n. After ten rows, y has scored in four (1, 3, 5, 9) and n in six.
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
        // Row 11 scores on n.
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
        // Row 12 scores on y. It starts a run in which rows 12, 13 and 14 all score on y.
        if (view == tv_12_y) {
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_12_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns12);
        } else if (view == tv_12_n) {
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_12_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns12);
        }
        // Row 13 scores on y; tv_13_n is graded wrong.
        if (view == tv_13_y) {
            tv_13_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_13_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns13);
        } else if (view == tv_13_n) {
            tv_13_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_13_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns13);
        }
        // Row 14 scores on y, ending that run.
        if (view == tv_14_y) {
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns14);
        } else if (view == tv_14_n) {
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);
        }
        // Row 15 scores on n; tv_15_y plays the wrong sound.
        if (view == tv_15_y) {
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);
        } else if (view == tv_15_n) {
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns15);
        }
        // Row 16 scores on n as well.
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
        // Row 17 scores on y. It opens the longest same-side run in the drill: rows 17 to 20 all
        // score on y.
        if (view == tv_17_y) {
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns17);
        } else if (view == tv_17_n) {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);
        }
        // Row 18 scores on y.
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
        // Row 19 scores on y; tapping tv_19_n leaves number unchanged.
        if (view == tv_19_y) {
            tv_19_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_19_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns19);
        } else if (view == tv_19_n) {
            tv_19_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_19_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns19);
        }
        // Row 20 scores on y. After twenty rows, y has scored in ten and n in ten.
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
        // Row 21 scores on n.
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
        // Row 22 scores on y; tv_22_n is graded wrong.
        if (view == tv_22_y) {
            tv_22_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_22_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns22);
        } else if (view == tv_22_n) {
            tv_22_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_22_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns22);
        }
        // Row 23 scores on n, followed by row 24, which also scores on n.
        if (view == tv_23_y) {
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);
        } else if (view == tv_23_n) {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns23);
        }
        // Row 24 scores on n.
        if (view == tv_24_y) {
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);
        } else if (view == tv_24_n) {
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns24);
        }
        // Row 25 scores on y.
        if (view == tv_25_y) {
            tv_25_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_25_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns25);
        } else if (view == tv_25_n) {
            tv_25_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_25_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns25);
        }
        // Row 26 scores on n; tv_26_y plays the wrong sound.
        if (view == tv_26_y) {
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);
        } else if (view == tv_26_n) {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns26);
        }
        // Row 27 scores on y.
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
        // Row 28 scores on n. It is the last n-scoring row; across all 30 rows, y scores in 16 and
        // n in 14.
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
        // Row 29 scores on y.
        if (view == tv_29_y) {
            tv_29_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_29_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns29);
        } else if (view == tv_29_n) {
            tv_29_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_29_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns29);
        }
        // Row 30 scores on y. Its else-if chain also carries the submit test, which is reached
        // whenever the tapped view is neither row-30 choice.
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

        }else if(view == btSubmit) {
            // The timer is cancelled first, so onFinish cannot also run timeOutPopup and store the
            // mark a second time. llParent then goes to CommanClass.disable, and the dialog
            // receives the score as it stands at this tap.
            yourCountDownTimer.cancel();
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
     * Fills the banner view adView with AppController.bannerAdRequest. It must run after
     * setContentView, because adView is found in this layout.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);

    }
    /**
     * Timeout path, called from onFinish with the score at that moment. The mark is saved before
     * any dialog appears, so it is stored even if the dialog is never answered. The stage moves to
     * "cn6" only when number is at least CommanClass.concentrationTotalNumber.
     */
    private void timeOutPopup(final int number) {

        // The score is stored as decimal text under the key "cn5". For example, a score of 27 is
        // saved as "27".
        localDatabase.setMarks("cn5",String.valueOf(number));
        if(number>=CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn6");
        }
        // On this path no submit tap has run, so the question area is passed to
        // CommanClass.disable here instead.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Taps outside the dialog do not close it, so the OK view is the way forward.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // The total shown is the fixed text "30", which matches the 30 rows.
        // concentrationTotalNumber only decides which branch runs.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // The three comparisons cover every int, so exactly one of them runs. Equal and greater
        // both get the next-button label; less gets the fail title and the restart label. On
        // timeout the header always shows the time_out string, and the outcome goes in the title,
        // which is made visible.
        if(number==CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number>CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number<CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before handing over, so it does not stay open on top of
                // whatever the helper does next.
                openDialog.dismiss();
                // Passes the score, 5 and false to CommanClass.nextActivityForConcentration, which
                // decides what follows.
                CommanClass.nextActivityForConcentration(ConcentrationSessionFive.this, number, 5, false);

            }
        });

        openDialog.show();
    }

    /**
     * Submit path, called after the timer is cancelled and llParent is disabled. It stores the
     * mark like timeOutPopup does. If concentrationTotalNumber is T, a score of T or more also
     * sets "cn6", while T minus one stores only the mark.
     */
    private void sessionpopup(final int number) {
        localDatabase.setMarks("cn5",String.valueOf(number));
        if(number>=CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn6");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Outside taps are ignored here too, so the user leaves through the OK view.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // The same fixed total "30" as on the timeout path. tvNumber shows the score beside it;
        // for example, 22 appears as 22 out of 30.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // Unlike timeOutPopup, the outcome goes in the header, and tvTitle carries
        // session_popup_text or its fail variant. Equal and greater differ only in the header
        // string, and both offer the next button.
        if(number==CommanClass.concentrationTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number>CommanClass.concentrationTotalNumber){
            //good
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number<CommanClass.concentrationTotalNumber){
            //fail
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissal comes first, matching the timeout dialog's order.
                openDialog.dismiss();
                // Same call and arguments as the timeout path, so both ways of ending the drill
                // lead on identically, differing only in the score passed.
                CommanClass.nextActivityForConcentration(ConcentrationSessionFive.this, number, 5, false);

            }
        });

        // show() is the last step, so every text and the click handler are in place before the
        // dialog becomes visible.
        openDialog.show();

    }
}
