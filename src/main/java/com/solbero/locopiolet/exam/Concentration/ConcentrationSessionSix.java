/*
 * A timed yes/no drill of 30 questions, each answered by tapping one of two text views. The answer
 * is marked and a sound plays at once, and correct taps are counted. A countdown timer runs from a
 * duration passed in the launching intent, or three minutes by default. The run ends when the
 * timer finishes or when the submit button is pressed. Either path stores the count in
 * LocalDatabase under "cn6", may set the stage to "cn7", shows a result dialog, and hands the
 * score to CommanClass.nextActivityForConcentration. The submit path cancels the timer first, so
 * the two endings do not both run.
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
 * Activity for session six; it is its own click listener for all 60 answer views and the submit
 * button, and onClick tells them apart by reference comparison.
 */
public class ConcentrationSessionSix extends AppCompatActivity implements View.OnClickListener {

    /**
     * One pair of views per question: tv_N_y and tv_N_n are the two choices for question N. Which
     * of the two counts as correct is fixed per question inside onClick, not in the layout.
     */
    TextView tv_1_y,tv_1_n,tv_2_y,tv_2_n,tv_3_y,tv_3_n,tv_4_y,tv_4_n,tv_5_y,tv_5_n,tv_6_y,tv_6_n,
            tv_7_y,tv_7_n,tv_8_y,tv_8_n,tv_9_y,tv_9_n,tv_10_y,tv_10_n,tv_11_y,tv_11_n,tv_12_y,tv_12_n,
            tv_13_y,tv_13_n,tv_14_y,tv_14_n,tv_15_y,tv_15_n,tv_16_y,tv_16_n,tv_17_y,tv_17_n,tv_18_y,tv_18_n,
            tv_19_y,tv_19_n,tv_20_y,tv_20_n,tv_21_y,tv_21_n,tv_22_y,tv_22_n,tv_23_y,tv_23_n,tv_24_y,tv_24_n,
            tv_25_y,tv_25_n,tv_26_y,tv_26_n,tv_27_y,tv_27_n,tv_28_y,tv_28_n,tv_29_y,tv_29_n,tv_30_y,tv_30_n;

    /**
     * llAnsN is the row passed to CommanClass.disable after any tap in question N; llParent is the
     * outer container passed to it when the session ends by submit or timeout.
     */
    LinearLayout llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,
            llAns9,llAns10,llAns11,llAns12,llAns13,llAns14,llAns15,llAns16,
            llAns17,llAns18,llAns19,llAns20,llAns21,llAns22,llAns23,llAns24,
            llAns25,llAns26,llAns27,llAns28,llAns29,llAns30,llParent;
    Button btSubmit;
    /**
     * Receives the session's marks and, on a passing score, the next stage; it is created in init,
     * so it is ready before any popup can be shown.
     */
    LocalDatabase localDatabase;
    Intent intent;
    /**
     * Kept as a field so that onDestroy and the submit branch of onClick can cancel it; onFinish
     * runs the timeout popup.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Session length in milliseconds, read once in onCreate and used only to build the timer.
     */
    long durationMillis;
    TextView tvCounter;
    Toolbar toolbar;
    /**
     * Created once in onCreate and restarted on every tap, then released in onDestroy.
     */
    MediaPlayer rightSound,wrongSound;

    /**
     * Count of correct taps for this session. It only increases, by one per tap in a
     * correct-answer branch, and it is the score saved and shown by both result popups.
     */
    int number=0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consentration_session_six);
        // Runs right after setContentView because it looks up the ad view in the inflated layout.
        showAdds();
        init();

        intent =getIntent();
        // The duration comes as a String extra, not a long, so it is read as text and parsed
        // below.
        String val = intent.getStringExtra("time");
        if(val!=null){
           // Parsed as milliseconds; for example "60000" gives a one-minute session. A non-numeric
           // value makes Long.parseLong throw NumberFormatException, and onCreate does not catch
           // it.
           durationMillis = Long.parseLong(intent.getStringExtra("time"));
        }else {
            // Default when no "time" extra is present: 180000 ms, which is 3 minutes.
            durationMillis=180000;
        }
        // Assigned before the timer is built, because onTick writes to it.
        tvCounter=(TextView)findViewById(R.id.counter);

        // Both players are loaded up front so a tap only has to call start().
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);

         // Ticks every 1000 ms from durationMillis down to zero; start() is chained, so the timer
         // begins as soon as onCreate reaches this line.
         yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows minutes, then the seconds left over within that minute, with no zero
                // padding. For 125000 ms left: toMinutes gives 2, toSeconds gives 125, minus 2*60
                // = 5, so the text is "Time 2:5 ".
                tvCounter.setText("Time "+String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                // Set explicitly because the last onTick usually fires with some time still left,
                // so the display might never reach zero by itself.
                tvCounter.setText("Time: 0:0");
                // Calls the int overload with the score so far; unanswered questions simply add
                // nothing to number.
                timeOutPopup(number);

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from firing after the activity is gone and opening a
        // Dialog on a destroyed window.
        yourCountDownTimer.cancel();
        // Frees the native media resources held by both players; no sound can be played after
        // this.
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Looks up every view, wires the toolbar, and registers this activity as click listener for
     * all 60 answer views. The submit button is wired here too, so onCreate must call this before
     * the user can interact.
     */
    private void init(){

        localDatabase=new LocalDatabase(this);
        btSubmit=(Button)findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        llParent=(LinearLayout)findViewById(R.id.ll_parent);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar above, so these calls
        // must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow acts like the back key, and the activity is then finished, ending
        // the session without any popup or saved marks.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();

            }
        });

        // Each id ends in _y or _n, matching the field names, so a view bound to the wrong id
        // would swap that question's right and wrong choice.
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

        // Rows are bound to the same question numbers as the answer views; onClick disables llAnsN
        // after a tap on either choice of question N.
        llAns1=(LinearLayout)findViewById(R.id.ll_ans1);
        llAns2=(LinearLayout)findViewById(R.id.ll_ans2);
        llAns3=(LinearLayout)findViewById(R.id.ll_ans3);
        llAns4=(LinearLayout)findViewById(R.id.ll_ans4);
        llAns5=(LinearLayout)findViewById(R.id.ll_ans5);
        llAns6=(LinearLayout)findViewById(R.id.ll_ans6);
        llAns7=(LinearLayout)findViewById(R.id.ll_ans7);
        llAns8=(LinearLayout)findViewById(R.id.ll_ans8);
        llAns9=(LinearLayout)findViewById(R.id.ll_ans9);
        llAns10=(LinearLayout)findViewById(R.id.ll_ans10);
        llAns11=(LinearLayout)findViewById(R.id.ll_ans11);
        llAns12=(LinearLayout)findViewById(R.id.ll_ans12);
        llAns13=(LinearLayout)findViewById(R.id.ll_ans13);
        llAns14=(LinearLayout)findViewById(R.id.ll_ans14);
        llAns15=(LinearLayout)findViewById(R.id.ll_ans15);
        llAns16=(LinearLayout)findViewById(R.id.ll_ans16);
        llAns17=(LinearLayout)findViewById(R.id.ll_ans17);
        llAns18=(LinearLayout)findViewById(R.id.ll_ans18);
        llAns19=(LinearLayout)findViewById(R.id.ll_ans19);
        llAns20=(LinearLayout)findViewById(R.id.ll_ans20);
        llAns21=(LinearLayout)findViewById(R.id.ll_ans21);
        llAns22=(LinearLayout)findViewById(R.id.ll_ans22);
        llAns23=(LinearLayout)findViewById(R.id.ll_ans23);
        llAns24=(LinearLayout)findViewById(R.id.ll_ans24);
        llAns25=(LinearLayout)findViewById(R.id.ll_ans25);
        llAns26=(LinearLayout)findViewById(R.id.ll_ans26);
        llAns27=(LinearLayout)findViewById(R.id.ll_ans27);
        llAns28=(LinearLayout)findViewById(R.id.ll_ans28);
        llAns29=(LinearLayout)findViewById(R.id.ll_ans29);
        llAns30=(LinearLayout)findViewById(R.id.ll_ans30);

        // Without this registration a view would never reach onClick, so its question could not be
        // answered or scored.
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
     * Handles every tap. Each question has its own if/else-if pair; the pairs are separate
     * statements rather than one chain, so every click is compared against all of them, and only
     * the branch whose view is v runs. The correct choices are y for questions 2, 4, 7, 8, 12, 14,
     * 15, 16, 17, 20, 21, 23, 25, 26, 27 and 30, and n for 1, 3, 5, 6, 9, 10, 11, 13, 18, 19, 22,
     * 24, 28 and 29. That is 16 plus 14, giving a maximum score of 30.
     */
    @Override
    public void onClick(View v) {

        // Wrong-answer branch pattern: red-style background, white text, the wrong sound, and the
        // row passed to CommanClass.disable, with no change to number.
        if(v==tv_1_y){
            tv_1_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_1_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns1);


        }else if(v==tv_1_n){
            // Right-answer branch pattern: same steps as a wrong answer, but with the right
            // background and sound, and number is incremented once.
            tv_1_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns1);
        }if(v==tv_2_y){
            // Question 2 is the first where the y choice is the correct one; every later branch
            // follows one of these two patterns.
            tv_2_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_2_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns2);


        }else if(v==tv_2_n){
            tv_2_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_2_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns2);


        }if(v==tv_3_y){
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_3_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns3);

        }else if(v==tv_3_n){
            tv_3_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_3_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns3);


        }if(v==tv_4_y){
            tv_4_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_4_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns4);


        }else if(v==tv_4_n){
            tv_4_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_4_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns4);

        }if(v==tv_5_y){
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_5_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns5);


        }else if(v==tv_5_n){
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_5_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns5);


        }if(v==tv_6_y){
            // For question 6 the n choice scores, although question 7 flips back to y; the key
            // does not alternate regularly.
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_6_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns6);
        }else if(v==tv_6_n){
            tv_6_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_6_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns6);

        }if(v==tv_7_y){
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_7_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns7);

        }else if(v==tv_7_n){
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_7_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns7);

        }if(v==tv_8_y){
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_8_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns8);

        }else if(v==tv_8_n){
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_8_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns8);

        }if(v==tv_9_y){
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_9_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns9);
        }else if(v==tv_9_n){
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_9_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns9);

        }if(v==tv_10_y){
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_10_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns10);
        }else if(v==tv_10_n){
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_10_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns10);

        }if(v==tv_11_y){
            tv_11_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_11_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns11);
        }else if(v==tv_11_n){
            tv_11_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_11_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns11);

        }if(v==tv_12_y){
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_12_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns12);

        }else if(v==tv_12_n){
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_12_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns12);

        }if(v==tv_13_y){
            tv_13_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_13_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns13);

        }else if(v==tv_13_n){
            tv_13_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_13_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns13);

        }if(v==tv_14_y){
            tv_14_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_14_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns14);
        }else if(v==tv_14_n){
            tv_14_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_14_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns14);
        }if(v==tv_15_y){
            tv_15_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_15_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns15);

        }else if(v==tv_15_n){
            tv_15_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_15_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns15);

        }if(v==tv_16_y){
            tv_16_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_16_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns16);

        }else if(v==tv_16_n){
            tv_16_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_16_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns16);

        }if(v==tv_17_y){
            tv_17_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_17_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns17);
        }else if(v==tv_17_n){
            tv_17_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_17_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns17);

        }if(v==tv_18_y)
        {
            // For question 18 the y choice is wrong, even though the four questions before it
            // scored y.
            tv_18_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_18_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns18);

        }else if(v==tv_18_n){
            tv_18_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_18_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;

            CommanClass.disable(llAns18);
        }if(v==tv_19_y){
            tv_19_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_19_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns19);

        }else if(v==tv_19_n){
            // Here the increment comes before the view updates, unlike the other right branches;
            // the order does not change the score.
            number++;
            tv_19_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_19_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            CommanClass.disable(llAns19);
        }if(v==tv_20_y){
            tv_20_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_20_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns20);
        }else if(v==tv_20_n){
            tv_20_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_20_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns20);

        }if(v==tv_21_y){
            tv_21_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_21_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns21);

        }else if(v==tv_21_n){
            tv_21_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_21_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns21);

        }if(v==tv_22_y){
            tv_22_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_22_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns22);

        }else if(v==tv_22_n){
            tv_22_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_22_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns22);
        }if(v==tv_23_y){
            tv_23_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_23_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns23);
        }else if(v==tv_23_n){
            tv_23_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_23_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns23);

        }if(v==tv_24_y){
            tv_24_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_24_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns24);

        }else if(v==tv_24_n){
            tv_24_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_24_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns24);
        }if(v==tv_25_y){
            tv_25_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_25_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns25);

        }else if(v==tv_25_n){
            tv_25_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_25_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns25);

        }if(v==tv_26_y){
            tv_26_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_26_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns26);

        }else if(v==tv_26_n){
            tv_26_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_26_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns26);

        }if(v==tv_27_y){
            tv_27_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_27_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns27);
        }else if(v==tv_27_n){
            tv_27_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_27_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns27);

        }if(v==tv_28_y){
            tv_28_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_28_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns28);

        }else if(v==tv_28_n){
            tv_28_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_28_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns28);
        }if(v==tv_29_y){
            tv_29_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_29_y.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns29);

        }else if(v==tv_29_n){
            tv_29_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_29_n.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns29);
        }if(v==tv_30_y){
            // Last question: y scores. The submit check below is attached as the final else of
            // this pair, so it is only reached when v is neither tv_30_y nor tv_30_n.
            tv_30_y.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_30_y.setTextColor(getResources().getColor(R.color.white));
            rightSound.start();
            number++;
            CommanClass.disable(llAns30);
        }else if(v==tv_30_n){
            tv_30_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
            tv_30_n.setTextColor(getResources().getColor(R.color.white));
            wrongSound.start();
            CommanClass.disable(llAns30);

        }

        else if(v==btSubmit){
            // Cancelled before the popup so onFinish cannot later run timeOutPopup and save the
            // marks a second time.
            yourCountDownTimer.cancel();
            // The whole answer area is handed to CommanClass.disable before the result is shown.
            CommanClass.disable(llParent);
            // Passes the score as it stands; unanswered questions count as zero.
            sessionpopup(number);
        }

    }

    private void timeOutPopup(){
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.time_out_popup);

        TextView ivOk=(TextView)openDialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }

    private void showAdds(){
        // Looked up in the inflated layout, so it depends on setContentView having run first.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Uses the shared request held in AppController.bannerAdRequest rather than building one
        // here.
        mAdView.loadAd(AppController.bannerAdRequest);

    }

    /**
     * Timeout ending. It saves the score, sets the next stage on a pass, disables the answers
     * itself (the timer path skips onClick), and shows the result dialog with the time-out header.
     */
    private void timeOutPopup(final int number) {

        // The score is stored as a String under "cn6", overwriting whatever a previous attempt
        // saved there.
        localDatabase.setMarks("cn6", String.valueOf(number));
        // The stage only advances at or above the threshold. For example, if
        // CommanClass.concentrationTotalNumber were 25, scores of 25 or 27 would set "cn7", while
        // 24 would leave the stored stage as it was.
        if(number>=CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn7");
        }
        // Needed here because this path does not go through the submit branch, which does the same
        // before its own popup.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Taps outside the dialog do not dismiss it, so the only way forward is the button wired
        // below.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk=(TextView) openDialog.findViewById(R.id.iv_ok);

        // Fixed at 30, matching the 30 question pairs; adding or removing questions requires
        // changing this text in both popups.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));


        // The three comparisons cover every int, so exactly one branch sets the texts: equal and
        // above both show the next button, and below shows the restart button.
        if(number==CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }
        else if(number>CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number<CommanClass.concentrationTotalNumber)
        {
            // On a fail the title shows the failure text while the header still reads time out.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }


        // The OK view both dismisses the dialog and moves on, so the next screen is chosen by
        // nextActivityForConcentration from the score, the session number 6 and false.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // The same call is made for pass and fail; any restart-versus-next decision is
                // left to CommanClass based on the score passed in.
                CommanClass.nextActivityForConcentration(ConcentrationSessionSix.this,number,6,false);
            }
        });
        // Shown from the timer callback, which runs on the main thread, so no thread switch is
        // needed.
        openDialog.show();
    }

    /**
     * Submit ending. It stores the marks and stage exactly like the timeout version, but puts the
     * outcome text in the header and an explanatory text in the title instead of a time-out
     * header.
     */
    private void sessionpopup(final int number) {
        // Same key and format as the timeout path, so a later read cannot tell which ending
        // produced the score.
        localDatabase.setMarks("cn6", String.valueOf(number));
        if (number >= CommanClass.concentrationTotalNumber) {
            localDatabase.setSatage("cn7");
        }
        // Not cancelable by touching outside, so the user has to press the OK view to leave.
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // Same fixed total as the timeout popup; the two must be kept in step.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));


        // Unlike the timeout popup, tvTitle's visibility is not changed here, so it keeps whatever
        // the session_marks layout declares.
        if (number == CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.concentrationTotalNumber) {
            // A fail gets its own body text and the restart label; pass cases share
            // session_popup_text.
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }


        // Dismisses the dialog before handing off, so it is not left attached to a window that the
        // next step may finish.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Same hand-off as the timeout path: score, session number 6, and false.
                CommanClass.nextActivityForConcentration(ConcentrationSessionSix.this, number, 6,false);
            }
        });
        // The answer area was already disabled by onClick before this call, so only the dialog is
        // active.
        openDialog.show();
    }
}
