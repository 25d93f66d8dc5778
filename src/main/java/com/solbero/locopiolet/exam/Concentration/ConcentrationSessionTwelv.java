/*
 * Runs a timed quiz of thirty yes/no rows. Each tap is checked against an answer key fixed in
 * onClick, plays the matching sound and adds right answers to number. onCreate loads the banner,
 * wires the views through init, then starts a countdown whose length comes from the "time" extra.
 * The session ends when the countdown finishes, which calls timeOutPopup, or when submit cancels
 * the countdown and calls sessionpopup. Both end dialogs store the score under "cn12", record
 * stage "cn13" once the score reaches CommanClass.concentrationTotalNumber, and pass control on
 * through CommanClass.nextActivityForConcentration.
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
 * Serves as the one click listener for all sixty answer views and the submit button, so onClick
 * tells them apart by comparing the clicked view with each field in turn.
 */
public class ConcentrationSessionTwelv extends AppCompatActivity implements View.OnClickListener {
    /**
     * Outer container of the question area. It goes to CommanClass.disable at either ending: in
     * onClick for submit, and inside timeOutPopup for a timed-out session.
     */
    LinearLayout llParent;
    Button btSubmit;
     Toolbar toolbar;
    /**
     * Launch intent, read once in onCreate for the optional "time" extra and not used after that.
     */
    Intent i;
    /**
     * Count of right answers in this session. It starts at 0 for each activity instance and is
     * only ever incremented, in onClick. It reaches the end dialogs by value, so a dialog shows
     * the score as it stood when it opened.
     */
    int number = 0;
    /**
     * One player per outcome, created in onCreate and released in onDestroy; every row restarts
     * the same two players rather than creating new ones.
     */
    MediaPlayer rightSound, wrongSound;
    /**
     * Kept as a field so both the submit branch and onDestroy can cancel the countdown started in
     * onCreate.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Countdown length in milliseconds, taken from the launch intent or set to the 180000 ms
     * (three minute) default.
     */
    long durationMillis;
    /**
     * Store for marks and stage progress; it is written only by the two end dialogs.
     */
    LocalDatabase localDatabase;
    /**
     * Shows the remaining time. It must be assigned before the countdown starts, because onTick
     * writes to it on every tick.
     */
    TextView tvCounter;

    /**
     * Answer views in pairs, one pair per row. tv_N_y is the yes choice and tv_N_n the no choice
     * for row N, with N from 1 to 30. Which view of a pair counts as right is set only by the
     * branches in onClick.
     */
    TextView tv_1_y, tv_1_n,
            tv_2_y, tv_2_n, tv_3_y,
            tv_3_n, tv_4_y, tv_4_n,
            tv_5_y, tv_5_n, tv_6_y,
            tv_6_n, tv_7_y, tv_7_n,
            tv_8_y, tv_8_n, tv_9_y,
            tv_9_n, tv_10_y, tv_10_n,
             tv_11_y, tv_11_n, tv_12_y,
           tv_12_n, tv_13_y, tv_13_n,
            tv_14_y, tv_14_n, tv_15_y,
           tv_15_n, tv_16_y, tv_16_n,
            tv_17_y, tv_17_n, tv_18_y,
           tv_18_n, tv_19_y, tv_19_n,
            tv_20_y, tv_20_n, tv_21_y,
          tv_21_n, tv_22_y, tv_22_n,
           tv_23_y, tv_23_n, tv_24_y,
           tv_24_n, tv_25_y, tv_25_n,
           tv_26_y, tv_26_n, tv_27_y,
          tv_27_n, tv_28_y, tv_28_n,
           tv_29_y, tv_29_n, tv_30_y,
           tv_30_n;
    /**
     * Container for each row's pair. Once either view of row N is tapped, llAnsN is passed to
     * CommanClass.disable.
     */
    LinearLayout  llAns1, llAns2
            , llAns3, llAns4
            , llAns5, llAns6
            , llAns7, llAns8
            , llAns9, llAns10
            , llAns11, llAns12
            , llAns13, llAns14
            , llAns15, llAns16
            , llAns17, llAns18
            , llAns19, llAns20
            , llAns21, llAns22
            , llAns23, llAns24
            , llAns25, llAns26
            , llAns27, llAns28
            , llAns29, llAns30;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consentration_session_twelv);
        // showAdds and init both look views up with findViewById, so they only work after
        // setContentView has inflated consentration_session_twelv; called earlier, the lookups
        // would return null.
        showAdds();
        init();
        i = getIntent();
        // The extra must be a decimal string of milliseconds, such as "120000". Long.parseLong
        // throws NumberFormatException on anything else, so a malformed value ends onCreate with
        // an exception rather than falling back to the default.
        String val = i.getStringExtra("time");
        if (val != null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // With no extra the countdown runs 180000 ms. The first tick arrives slightly under
            // that, so toMinutes gives 2 and the seconds 179 - 120 = 59, shown as "Time 2:59 ".
            durationMillis = 180000;
        }


        // Looked up here rather than in init. The order only matters in that this assignment must
        // come before the timer below starts ticking.
        tvCounter = (TextView) findViewById(R.id.counter);

        // MediaPlayer.create loads each clip from the raw resources once; onClick then calls
        // start() on these same two instances for every answer.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);

        // Ticks every 1000 ms over durationMillis and calls onFinish when time runs out,
        // unless it was cancelled first.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            // Splits the remaining time into whole minutes and leftover seconds, with no zero
            // padding. For 65000 ms, toMinutes gives 1 and toSeconds gives 65; 65 - 60 = 5, so the
            // text reads "Time 1:5 ".
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // CountDownTimer calls onFinish instead of onTick once no time is left, so the
                // zero reading has to be written here by hand.
                tvCounter.setText("Time: 0:0");

                // Passes the current score to the int overload of timeOutPopup, which saves it and
                // opens the result dialog. Submit cancels the timer first, so this path never runs
                // after a submitted session.
                timeOutPopup(number);

            }
        }.start();


    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so a pending onFinish cannot open a Dialog for an activity that
        // has been destroyed. The two players are then released and must not be started
        // afterwards.
        super.onDestroy();
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    private void init() {
        // One instance per activity; both end dialogs write marks and stage through it.
        localDatabase = new LocalDatabase(this);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come first, because getSupportActionBar only returns the
        // toolbar-backed bar after that call. The next lines show the up arrow and hide the title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the normal back handling and then finish; the countdown and players are
                // cleaned up later in onDestroy.
                onBackPressed();
                finish();
            }
        });
        // Each lookup needs a matching id in the layout. A missing id leaves its field null, and
        // the matching setOnClickListener call further down would then throw NullPointerException.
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


        // One container per question row, looked up in the same order as the answer views above
        // them.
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

        // All sixty answer views share this activity as their listener. Adding a row therefore
        // means declaring its fields, looking them up above, registering both views here and
        // adding a branch pair to onClick.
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
     * Dispatches by identity through thirty independent if/else-if pairs, one per row, so any
     * click matches at most one branch. A right choice gets the right background, white text, the
     * right sound and number++. A wrong choice gets the wrong background, white text and the wrong
     * sound, and leaves number unchanged. Either way that row's container goes to
     * CommanClass.disable. The submit check is chained after row 30's pair and is reached only
     * when v is neither tv_30 view.
     */
    @Override
    public void onClick(View v) {



        // Row 1 is keyed as no: tapping yes styles it as wrong and adds nothing to number.
        if(v == tv_1_y ){

            tv_1_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);
        }
        else if (v == tv_1_n)
        {
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            // Only right choices increase number. This is the count later stored under "cn12" and
            // shown in the dialog.
            number++;
            CommanClass.disable(llAns1);

        }

         // Row 2 reverses the usual key: yes is the right choice and scores, and no is styled as
         // wrong.
         if (v == tv_2_y )
                {
                    tv_2_y.setBackground(getResources().getDrawable(R.drawable.right_background));
                    tv_2_y.setTextColor(getResources().getColor(R.color.white));
                    rightSound.start();
                    number++;
                    CommanClass.disable(llAns2);
        }
          else if (v == tv_2_n)
            {
                tv_2_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
                tv_2_n.setTextColor(getResources().getColor(R.color.white));
                wrongSound.start();
                 CommanClass.disable(llAns2);
            }
         // Rows 3 to 20 are all keyed as no, with the same branch shape as row 1.
         if (v == tv_3_y )
        {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);
        }
        else if (v == tv_3_n)
        {
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns3);

        }

         // Same no-is-right pattern: yes plays wrongSound, no plays rightSound and scores.
         if (v == tv_4_y)
        {
            tv_4_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_4_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns4);
        }
        else if (v == tv_4_n)
        {
            tv_4_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_4_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns4);

        }

         if (v == tv_5_y )
        {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);
        }
        else if (v == tv_5_n)
        {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns5);

        }

         if (v == tv_6_y)
        {
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);
        }
        else if (v == tv_6_n)
        {
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns6);

        }

         if (v == tv_7_y )
        {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);
        }
        else if (v == tv_7_n)
        {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns7);

        }

         if (v == tv_8_y)
        {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);
        }
        else if (v == tv_8_n)
        {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns8);

        }

         if (v == tv_9_y)
        {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        }
        else if (v == tv_9_n)
        {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns9);

        }

         // Row 10 follows the no-is-right key.
         if (v == tv_10_y)
        {
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);
        }
        else if (v == tv_10_n)
        {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns10);

        }

         if (v == tv_11_y)
        {
            tv_11_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_11_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns11);
        }
        else if (v == tv_11_n)
        {
            tv_11_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_11_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns11);

        }

         if (v == tv_12_y)
        {
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_12_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns12);
        }
        else if (v == tv_12_n)
        {
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_12_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns12);

        }

         if (v == tv_13_y)
        {
            tv_13_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_13_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns13);
        }
        else if (v == tv_13_n)
        {
            tv_13_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_13_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns13);

        }

         if (v == tv_14_y)
        {
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);
        }
        else if (v == tv_14_n)
        {
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns14);

        }

         // Row 15 follows the no-is-right key; only the row index differs from the blocks around
         // it.
         if (v == tv_15_y)
        {
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);
        }
        else if (v == tv_15_n)
        {
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns15);

        }

         if (v == tv_16_y)
        {
            tv_16_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_16_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns16);
        }
        else if (v == tv_16_n)
        {
            tv_16_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_16_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns16);

        }

         if (v == tv_17_y)
        {
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);
        }
        else if (v == tv_17_n)
        {
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns17);

        }

         if (v == tv_18_y)
        {
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns18);
        }
        else if (v == tv_18_n)
        {
            tv_18_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns18);

        }

         if (v == tv_19_y)
        {
            tv_19_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_19_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns19);
        }
        else if (v == tv_19_n)
        {
            tv_19_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_19_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns19);

        }

         if (v == tv_20_y)
        {
            tv_20_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);
        }
        else if (v == tv_20_n)
        {
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns20);

        }

         // Row 21 is keyed as yes, like row 2: yes scores, no is styled as wrong.
         if (v == tv_21_y)
        {
            tv_21_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_21_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns21);
        }
        else if (v == tv_21_n)
        {
            tv_21_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_21_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns21);

        }

         // Rows 22 to 28 return to no as the right choice.
         if (v == tv_22_y)
        {
            tv_22_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_22_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns22);
        }
        else if (v == tv_22_n)
        {
            tv_22_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_22_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns22);

        }

         if (v == tv_23_y)
        {
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);
        }
        else if (v == tv_23_n)
        {
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns23);

        }

         if (v == tv_24_y)
        {
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);
        }
        else if (v == tv_24_n)
        {
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns24);

        }

         if (v == tv_25_y)
        {
            tv_25_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_25_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns25);
        }
        else if (v == tv_25_n)
        {
            tv_25_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_25_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns25);

        }

         if (v == tv_26_y)
        {
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);
        }
        else if (v == tv_26_n)
        {
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns26);

        }

         if (v == tv_27_y)
        {
            tv_27_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_27_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns27);
        }
        else if (v == tv_27_n)
        {
            tv_27_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_27_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns27);

        }

         if (v == tv_28_y)
        {
            tv_28_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_28_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns28);
        }
        else if (v == tv_28_n)
        {
            tv_28_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_28_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns28);

        }

         // Row 29 is keyed as yes. Together with rows 2 and 21 it is one of three yes answers; the
         // other twenty-seven rows are keyed as no, so an all-right session gives number 30.
         if (v == tv_29_y)
        {
            tv_29_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_29_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns29);
        }
        else if (v == tv_29_n)
        {
            tv_29_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_29_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns29);

        }

         // Row 30 is keyed as no. Its else-if chain continues into the submit check below.
         if (v == tv_30_y)
        {
            tv_30_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_30_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns30);
        }
        else if (v == tv_30_n)
        {
            tv_30_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_30_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();

            number++;
            CommanClass.disable(llAns30);

        }
        else if (v == btSubmit){
            // The countdown is cancelled first so onFinish cannot later call timeOutPopup on top
            // of the submit dialog and store the score a second time.
            yourCountDownTimer.cancel();
            // The whole question area goes to CommanClass.disable, the same helper used per row
            // above, before the dialog opens.
            CommanClass.disable(llParent);
            // Hands over the score at this moment. For example, with every row answered right
            // number is 30, matching the "30" shown as the total.
            sessionpopup(number);
        }

    }

    /**
     * Shows the plain time_out_popup layout with a button that only dismisses it. This overload
     * neither stores the score nor opens another screen.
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
     * Loads the banner with the shared request held in AppController.bannerAdRequest. The layout
     * must contain adView, which is why this runs after setContentView.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Called from onFinish with the score at expiry. It stores the score, records the next stage
     * when the threshold is met, disables the question area and then shows session_marks. The
     * dialog's header is fixed to the time-out text, and its title is chosen by comparing number
     * with CommanClass.concentrationTotalNumber.
     */
    private void timeOutPopup(final int number) {
        // The score is stored as its decimal string under key "cn12", the same key sessionpopup
        // writes.
        localDatabase.setMarks("cn12",String.valueOf(number));
        // Uses >=, so a score equal to the threshold records "cn13" just as a higher one does; a
        // lower score writes no stage.
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn13");
        }
        // Unlike sessionpopup, this path disables the question area itself, because no submit
        // click has done it.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not close it. setCancelable is left as it is, so the back
        // key is not blocked by this call.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total is fixed text matching the thirty rows; it is not computed from any count.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));




        // The ==, > and < tests cover every int, so exactly one branch runs. Equal and greater
        // both show the next-button text and differ only in the title string. A lower score shows
        // the fail title and the restart-button text.
        if (number == CommanClass.concentrationTotalNumber) {
            // tvTitle is made visible in each branch, so this dialog shows the title whatever
            // visibility the layout gives it.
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

        // The listener captures the final parameter number, fixed when the timer ended, not the
        // field.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDialog.dismiss();
                // Passes this activity, the score, 12 and false. sessionpopup makes the identical
                // call, so both endings continue the same way once dismissed.
                CommanClass.nextActivityForConcentration(ConcentrationSessionTwelv.this,number,12,false);

            }
        });
        openDialog.show();
    }

    /**
     * Submit counterpart of timeOutPopup, with the same storing rule and the same dialog layout.
     * The result string goes in tvHeader and the explanatory text in tvTitle, and tvTitle keeps
     * whatever visibility the layout gives it. It does not disable llParent itself, because the
     * submit branch already has.
     */
    private void sessionpopup(final int number) {
        // Writes the same "cn12" key as the time-out path, so the stored score reflects whichever
        // ending ran.
        localDatabase.setMarks("cn12",String.valueOf(number));
        // Same threshold rule as timeOutPopup: reaching or passing it records "cn13".
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn13");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Outside touches are ignored, so the dialog closes through its button or the back key.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // Fixed total of thirty, matching the number of rows in the layout.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));
        // One of the three comparisons always matches. For example, a score below the threshold
        // takes the last branch and shows the fail header, the fail text and the restart-button
        // text.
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

        // Captures the final parameter, so the value handed on is the score at the moment of
        // submit.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDialog.dismiss();
                // Same continuation call as the time-out dialog, with this activity, the score, 12
                // and false.
                CommanClass.nextActivityForConcentration(ConcentrationSessionTwelv.this,number,12,false);

            }
        });
        openDialog.show();
    }
}
