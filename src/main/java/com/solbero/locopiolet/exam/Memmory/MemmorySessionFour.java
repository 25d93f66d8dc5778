/*
 * Runs a timed memory exercise in two phases: a question image is shown for a countdown, then it
 * is hidden and twelve answer rows of six image options each appear under a second countdown of
 * the same length. Each tap on an option swaps its image to a right or wrong mark and plays the
 * matching sound. Only the one correct option per row adds to the score, and every tap passes that
 * row's layout to CommanClass.disable. The submit button or the end of the second countdown opens
 * a result popup. That popup cancels the timer, stores the score under "m4", stores stage "m5"
 * when the score reaches CommanClass.memoryTotalNumber, and hands off through
 * CommanClass.nextActivityForMemory. The score field number and the single timer reference
 * yourCountDownTimer are the state shared by the timers, the click handler and the popups.
 */
package com.solbero.locopiolet.exam.Memmory;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;

import java.util.concurrent.TimeUnit;

/**
 * The activity is itself the click listener for all 72 answer images and the submit button, so one
 * onClick dispatches every tap by comparing the clicked view against each field.
 */
public class MemmorySessionFour extends AppCompatActivity implements View.OnClickListener {

    /**
     * Visible only during the first countdown, and again after the answer countdown runs out.
     */
    ImageView iv_question;
    /**
     * llParent is handed to CommanClass.disable when a session ends; llAns1 to llAns12 each
     * contain one row of options and are handed to the same call after any tap in that row.
     */
    LinearLayout llParent,llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,llAns9,llAns10,llAns11,llAns12;
    /**
     * Named iv_<row>_<option>: rows 1 to 12, options a to f, looked up by the ids of the same name
     * in init.
     */
    ImageView iv_1_a,iv_1_b,iv_1_c,iv_1_d,iv_1_e,iv_1_f,iv_2_a,iv_2_b,iv_2_c,iv_2_d,iv_2_e,iv_2_f,iv_3_a,iv_3_b,iv_3_c,iv_3_d,iv_3_e,iv_3_f,iv_4_a,iv_4_b,iv_4_c,iv_4_d,iv_4_e,iv_4_f,iv_5_a,iv_5_b,iv_5_c,iv_5_d,iv_5_e,iv_5_f,
                iv_6_a,iv_6_b,iv_6_c,iv_6_d,iv_6_e,iv_6_f,iv_7_a,iv_7_b,iv_7_c,iv_7_d,iv_7_e,iv_7_f,iv_8_a,iv_8_b,iv_8_c,iv_8_d,iv_8_e,iv_8_f,iv_9_a,iv_9_b,iv_9_c,iv_9_d,iv_9_e,iv_9_f,iv_10_a,iv_10_b,iv_10_c,iv_10_d,iv_10_e,iv_10_f,
                iv_11_a,iv_11_b,iv_11_c,iv_11_d,iv_11_e,iv_11_f,iv_12_a,iv_12_b,iv_12_c,iv_12_d,iv_12_e,iv_12_f;
    LinearLayout ll_answer;
    /**
     * The running score: it starts at 0 for each activity instance and is raised only in the
     * branch for a row's correct option.
     */
    int number = 0;
    Button btSubmit;
    TextView tvCounter;
    MediaPlayer rightSound,wrongSound;
    /**
     * The launching intent, read once for the optional "time" extra.
     */
    Intent i;
    /**
     * A single duration shared by both countdowns, so the memorise phase and the answer phase
     * always last equally long.
     */
    long durationMillis;
    Toolbar toolbar;
    LocalDatabase localDatabase;
    TextView tv_heading;
    /**
     * Holds whichever countdown is current; stratAnserTime overwrites it, so onDestroy and the
     * popups cancel the answer timer once that phase has begun.
     */
    CountDownTimer yourCountDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call, including those in showAdds and
        // init.
        setContentView(R.layout.memmory_session_four);

        tv_heading = (TextView) findViewById(R.id.tv_heding);
        iv_question = (ImageView) findViewById(R.id.iv_q);
        ll_answer = (LinearLayout) findViewById(R.id.ll_answer);

        showAdds();
        // init must run before the visibility calls below, because btSubmit is only assigned
        // inside init.
        init();
        i = getIntent();

        // The extra is parsed as a decimal count of milliseconds; a non-numeric string makes
        // Long.parseLong throw NumberFormatException, and a missing extra falls back to 60000 ms,
        // one minute per phase.
        if (i.getStringExtra("time") != null){
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        }else {
            durationMillis = 60000;
        }
        tvCounter = (TextView) findViewById(R.id.counter);
        // Both players are created once and reused for every tap, then released in onDestroy.
        rightSound = MediaPlayer.create(this,R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this,R.raw.wrongsound);

        // Starting state of the memorise phase: heading and question shown, answer grid and submit
        // button hidden, so no answer can be tapped yet.
        tv_heading.setVisibility(View.VISIBLE);
        iv_question.setVisibility(View.VISIBLE);
        ll_answer.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);


//        the starting time: the question is shown until it runs out
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            // Splits the remaining time into whole minutes and leftover seconds without zero
            // padding; for example, 65000 ms gives 1 minute and 65 - 60 = 5 seconds, shown as
            // "Time 1:5 ".
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));


            }

            // Swaps the screen to the answer phase and then starts the second countdown from the
            // same durationMillis.
            public void onFinish() {
                tvCounter.setText("Time: 0");
                tv_heading.setVisibility(View.GONE);
                iv_question.setVisibility(View.GONE);
                ll_answer.setVisibility(View.VISIBLE);
                btSubmit.setVisibility(View.VISIBLE);
                stratAnserTime();

            }
        }.start();
    }

//    the answer submit timer
    private void stratAnserTime() {
        // Replacing the field here matters: the first timer has finished by now, and later cancel
        // calls must reach this running answer timer instead.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            // Uses the same minutes and seconds formatting as the first countdown.
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));


            }

            public void onFinish() {
                // Reached only when no submit tap cancelled this timer first; the counter reads
                // "Time: 0:0" here, unlike the first phase's "Time: 0".
                tvCounter.setText("Time: 0:0");

                // The question is shown again next to the answer grid before the result dialog
                // opens.
                tv_heading.setVisibility(View.VISIBLE);
                iv_question.setVisibility(View.VISIBLE);
                ll_answer.setVisibility(View.VISIBLE);
                // Calls the int overload with the score reached so far; unanswered rows simply add
                // nothing.
                timeOutPopup(number);

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops a pending tick or onFinish from running after the activity is
        // gone, which could otherwise try to open a result dialog.
        yourCountDownTimer.cancel();
        // After release the players must not be started again; no tap can arrive once the activity
        // is destroyed.
        rightSound.release();
        wrongSound.release();
    }

    public void init(){
        // The database helper is created with this activity as context and is used only by the two
        // result popups to store marks and stage.
        localDatabase = new LocalDatabase(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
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

        btSubmit = (Button) findViewById(R.id.bt_submit);
        // Submit shares the activity's listener; onClick tells it apart by identity in its last
        // branch.
        btSubmit.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // After setSupportActionBar the toolbar acts as the action bar, so getSupportActionBar
        // returns it for the calls below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow runs the normal back handling and then calls finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Each lookup depends on the layout memmory_session_four containing an ImageView with the
        // matching id; a missing id yields null and a crash on the listener calls below.
        iv_1_a = (ImageView) findViewById(R.id.iv_1_a);
        iv_1_b = (ImageView) findViewById(R.id.iv_1_b);
        iv_1_c = (ImageView) findViewById(R.id.iv_1_c);
        iv_1_d = (ImageView) findViewById(R.id.iv_1_d);
        iv_1_e = (ImageView) findViewById(R.id.iv_1_e);
        iv_1_f = (ImageView) findViewById(R.id.iv_1_f);
        iv_2_a = (ImageView) findViewById(R.id.iv_2_a);
        iv_2_b = (ImageView) findViewById(R.id.iv_2_b);
        iv_2_c = (ImageView) findViewById(R.id.iv_2_c);
        iv_2_d = (ImageView) findViewById(R.id.iv_2_d);
        iv_2_e = (ImageView) findViewById(R.id.iv_2_e);
        iv_2_f = (ImageView) findViewById(R.id.iv_2_f);
        iv_3_a = (ImageView) findViewById(R.id.iv_3_a);
        iv_3_b = (ImageView) findViewById(R.id.iv_3_b);
        iv_3_c = (ImageView) findViewById(R.id.iv_3_c);
        iv_3_d = (ImageView) findViewById(R.id.iv_3_d);
        iv_3_e = (ImageView) findViewById(R.id.iv_3_e);
        iv_3_f = (ImageView) findViewById(R.id.iv_3_f);
        iv_4_a = (ImageView) findViewById(R.id.iv_4_a);
        iv_4_b = (ImageView) findViewById(R.id.iv_4_b);
        iv_4_c = (ImageView) findViewById(R.id.iv_4_c);
        iv_4_d = (ImageView) findViewById(R.id.iv_4_d);
        iv_4_e = (ImageView) findViewById(R.id.iv_4_e);
        iv_4_f = (ImageView) findViewById(R.id.iv_4_f);
        iv_5_a = (ImageView) findViewById(R.id.iv_5_a);
        iv_5_b = (ImageView) findViewById(R.id.iv_5_b);
        iv_5_c = (ImageView) findViewById(R.id.iv_5_c);
        iv_5_d = (ImageView) findViewById(R.id.iv_5_d);
        iv_5_e = (ImageView) findViewById(R.id.iv_5_e);
        iv_5_f = (ImageView) findViewById(R.id.iv_5_f);
        iv_6_a = (ImageView) findViewById(R.id.iv_6_a);
        iv_6_b = (ImageView) findViewById(R.id.iv_6_b);
        iv_6_c = (ImageView) findViewById(R.id.iv_6_c);
        iv_6_d = (ImageView) findViewById(R.id.iv_6_d);
        iv_6_e = (ImageView) findViewById(R.id.iv_6_e);
        iv_6_f = (ImageView) findViewById(R.id.iv_6_f);
        iv_7_a = (ImageView) findViewById(R.id.iv_7_a);
        iv_7_b = (ImageView) findViewById(R.id.iv_7_b);
        iv_7_c = (ImageView) findViewById(R.id.iv_7_c);
        iv_7_d = (ImageView) findViewById(R.id.iv_7_d);
        iv_7_e = (ImageView) findViewById(R.id.iv_7_e);
        iv_7_f = (ImageView) findViewById(R.id.iv_7_f);
        iv_8_a = (ImageView) findViewById(R.id.iv_8_a);
        iv_8_b = (ImageView) findViewById(R.id.iv_8_b);
        iv_8_c = (ImageView) findViewById(R.id.iv_8_c);
        iv_8_d = (ImageView) findViewById(R.id.iv_8_d);
        iv_8_e = (ImageView) findViewById(R.id.iv_8_e);
        iv_8_f = (ImageView) findViewById(R.id.iv_8_f);
        iv_9_a = (ImageView) findViewById(R.id.iv_9_a);
        iv_9_b = (ImageView) findViewById(R.id.iv_9_b);
        iv_9_c = (ImageView) findViewById(R.id.iv_9_c);
        iv_9_d = (ImageView) findViewById(R.id.iv_9_d);
        iv_9_e = (ImageView) findViewById(R.id.iv_9_e);
        iv_9_f = (ImageView) findViewById(R.id.iv_9_f);
        iv_10_a = (ImageView) findViewById(R.id.iv_10_a);
        iv_10_b = (ImageView) findViewById(R.id.iv_10_b);
        iv_10_c = (ImageView) findViewById(R.id.iv_10_c);
        iv_10_d = (ImageView) findViewById(R.id.iv_10_d);
        iv_10_e = (ImageView) findViewById(R.id.iv_10_e);
        iv_10_f = (ImageView) findViewById(R.id.iv_10_f);
        iv_11_a = (ImageView) findViewById(R.id.iv_11_a);
        iv_11_b = (ImageView) findViewById(R.id.iv_11_b);
        iv_11_c = (ImageView) findViewById(R.id.iv_11_c);
        iv_11_d = (ImageView) findViewById(R.id.iv_11_d);
        iv_11_e = (ImageView) findViewById(R.id.iv_11_e);
        iv_11_f = (ImageView) findViewById(R.id.iv_11_f);
        iv_12_a = (ImageView) findViewById(R.id.iv_12_a);
        iv_12_b = (ImageView) findViewById(R.id.iv_12_b);
        iv_12_c = (ImageView) findViewById(R.id.iv_12_c);
        iv_12_d = (ImageView) findViewById(R.id.iv_12_d);
        iv_12_e = (ImageView) findViewById(R.id.iv_12_e);
        iv_12_f = (ImageView) findViewById(R.id.iv_12_f);

        // Every answer image routes to the shared onClick, where the chain of identity checks
        // decides the row and whether the option is correct.
        iv_1_a.setOnClickListener(this);
        iv_1_b.setOnClickListener(this);
        iv_1_c.setOnClickListener(this);
        iv_1_d.setOnClickListener(this);
        iv_1_e.setOnClickListener(this);
        iv_1_f.setOnClickListener(this);
        iv_2_a.setOnClickListener(this);
        iv_2_b.setOnClickListener(this);
        iv_2_c.setOnClickListener(this);
        iv_2_d.setOnClickListener(this);
        iv_2_e.setOnClickListener(this);
        iv_2_f.setOnClickListener(this);
        iv_3_a.setOnClickListener(this);
        iv_3_b.setOnClickListener(this);
        iv_3_c.setOnClickListener(this);
        iv_3_d.setOnClickListener(this);
        iv_3_e.setOnClickListener(this);
        iv_3_f.setOnClickListener(this);
        iv_4_a.setOnClickListener(this);
        iv_4_b.setOnClickListener(this);
        iv_4_c.setOnClickListener(this);
        iv_4_d.setOnClickListener(this);
        iv_4_e.setOnClickListener(this);
        iv_4_f.setOnClickListener(this);
        iv_5_a.setOnClickListener(this);
        iv_5_b.setOnClickListener(this);
        iv_5_c.setOnClickListener(this);
        iv_5_d.setOnClickListener(this);
        iv_5_e.setOnClickListener(this);
        iv_5_f.setOnClickListener(this);
        iv_6_a.setOnClickListener(this);
        iv_6_b.setOnClickListener(this);
        iv_6_c.setOnClickListener(this);
        iv_6_d.setOnClickListener(this);
        iv_6_e.setOnClickListener(this);
        iv_6_f.setOnClickListener(this);
        iv_7_a.setOnClickListener(this);
        iv_7_b.setOnClickListener(this);
        iv_7_c.setOnClickListener(this);
        iv_7_d.setOnClickListener(this);
        iv_7_e.setOnClickListener(this);
        iv_7_f.setOnClickListener(this);
        iv_8_a.setOnClickListener(this);
        iv_8_b.setOnClickListener(this);
        iv_8_c.setOnClickListener(this);
        iv_8_d.setOnClickListener(this);
        iv_8_e.setOnClickListener(this);
        iv_8_f.setOnClickListener(this);
        iv_9_a.setOnClickListener(this);
        iv_9_b.setOnClickListener(this);
        iv_9_c.setOnClickListener(this);
        iv_9_d.setOnClickListener(this);
        iv_9_e.setOnClickListener(this);
        iv_9_f.setOnClickListener(this);
        iv_10_a.setOnClickListener(this);
        iv_10_b.setOnClickListener(this);
        iv_10_c.setOnClickListener(this);
        iv_10_d.setOnClickListener(this);
        iv_10_e.setOnClickListener(this);
        iv_10_f.setOnClickListener(this);
        iv_11_a.setOnClickListener(this);
        iv_11_b.setOnClickListener(this);
        iv_11_c.setOnClickListener(this);
        iv_11_d.setOnClickListener(this);
        iv_11_e.setOnClickListener(this);
        iv_11_f.setOnClickListener(this);
        iv_12_a.setOnClickListener(this);
        iv_12_b.setOnClickListener(this);
        iv_12_c.setOnClickListener(this);
        iv_12_d.setOnClickListener(this);
        iv_12_e.setOnClickListener(this);
        iv_12_f.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The branches are checked in order and at most one matches; the correct options are 1c,
        // 2b, 3b, 4a, 5d, 6a, 7d, 8c, 9c, 10d, 11e and 12e, and all other options take the
        // wrong-answer path.
        if (v==iv_1_a){
            // Wrong-answer pattern: mark the image with the wrong drawable, play the wrong sound,
            // pass the row layout to CommanClass.disable, and leave the score unchanged.
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);

        }else if (v==iv_1_b){
            iv_1_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);


        }else if (v==iv_1_c){
            // Row 1's correct option: right drawable, right sound, and the only branch in this row
            // that raises the score.
            iv_1_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            CommanClass.disable(llAns1);
            number++;

        }else if (v==iv_1_d){
            iv_1_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);


        }else if (v==iv_1_e){
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);


        }else if (v==iv_1_f){
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);

        }else if (v==iv_2_a){
            iv_2_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);

        }else if (v==iv_2_b){
            // Row 2's correct option; here the score is raised before the row is passed to
            // CommanClass.disable, and the order makes no difference to the result.
            iv_2_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns2);

        }else if (v==iv_2_c){
            iv_2_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);


        }else if (v==iv_2_d){
            iv_2_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);


        }else if (v==iv_2_e){
            iv_2_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);


        }else if (v==iv_2_f){
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);


        }else if (v==iv_3_a){
            iv_3_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);

        }else if (v==iv_3_b){
            // Row 3's correct option is b.
            iv_3_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns3);

        }else if (v==iv_3_c){
            iv_3_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);


        }else if (v==iv_3_d){
            iv_3_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);


        }else if (v==iv_3_e){
            iv_3_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);


        }else if (v==iv_3_f){
            iv_3_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);


        }else if (v==iv_4_a){
            // Row 4's correct option is the first one, a.
            iv_4_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns4);

        }else if (v==iv_4_b){
            iv_4_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);

        }else if (v==iv_4_c){
            iv_4_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);


        }else if (v==iv_4_d){
            iv_4_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);


        }else if (v==iv_4_e){
            iv_4_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);


        }else if (v==iv_4_f){
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);


        }else if (v==iv_5_a){
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);

        }else if (v==iv_5_b){
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);

        }else if (v==iv_5_c){
            iv_5_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);


        }else if (v==iv_5_d){
            // Row 5's correct option is d.
            iv_5_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns5);


        }else if (v==iv_5_e){
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);


        }else if (v==iv_5_f){
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);


        }else if (v==iv_6_a){
            // Row 6's correct option is a.
            iv_6_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns6);

        }else if (v==iv_6_b){
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);

        }else if (v==iv_6_c){
            iv_6_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);


        }else if (v==iv_6_d){
            iv_6_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);


        }else if (v==iv_6_e){
            iv_6_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);


        }else if (v==iv_6_f){
            iv_6_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);


        }else if (v==iv_7_a){
            iv_7_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);

        }else if (v==iv_7_b){
            iv_7_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);

        }else if (v==iv_7_c){
            iv_7_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);


        }else if (v==iv_7_d){
            // Row 7's correct option is d.
            iv_7_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns7);


        }else if (v==iv_7_e){
            iv_7_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);


        }else if (v==iv_7_f){
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);


        }else if (v==iv_8_a){
            iv_8_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);

        }else if (v==iv_8_b){
            iv_8_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);

        }else if (v==iv_8_c){
            // Row 8's correct option is c.
            iv_8_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns8);


        }else if (v==iv_8_d){
            iv_8_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);


        }else if (v==iv_8_e){
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);


        }else if (v==iv_8_f){
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);


        }else if (v==iv_9_a){
            iv_9_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);

        }else if (v==iv_9_b){
            iv_9_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);

        }else if (v==iv_9_c){
            // Row 9's correct option is c.
            iv_9_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns9);


        }else if (v==iv_9_d){
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);


        }else if (v==iv_9_e){
            iv_9_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);


        }else if (v==iv_9_f){
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);


        }else if (v==iv_10_a){
            iv_10_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);

        }else if (v==iv_10_b){
            iv_10_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);

        }else if (v==iv_10_c){
            iv_10_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);


        }else if (v==iv_10_d){
            // Row 10's correct option is d.
            iv_10_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns10);


        }else if (v==iv_10_e){
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);


        }else if (v==iv_10_f){
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);


        }else if (v==iv_11_a){
            iv_11_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);

        }else if (v==iv_11_b){
            iv_11_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);

        }else if (v==iv_11_c){
            iv_11_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);


        }else if (v==iv_11_d){
            iv_11_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);


        }else if (v==iv_11_e){
            // Row 11's correct option is e.
            iv_11_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns11);


        }else if (v==iv_11_f){
            iv_11_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);

        }else if (v==iv_12_a){
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);

        }else if (v==iv_12_b){
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);

        }else if (v==iv_12_c){
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);


        }else if (v==iv_12_d){
            iv_12_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);


        }else if (v==iv_12_e){
            // Row 12's correct option is e.
            iv_12_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns12);


        }else if (v==iv_12_f){
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);

        }else if (v==btSubmit){
            sessionpopup(number);

        }
    }

    private void showAdds() {
        // The banner view comes from the activity layout and loads the shared request held in
        // AppController.bannerAdRequest.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }
    private void timeOutPopup() {
        // Shows the time_out_popup layout with an OK control that only dismisses the dialog; it
        // stores nothing and does not navigate.
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.time_out_popup);
        TextView ivOk = (TextView)openDialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }
    private void timeOutPopup(final int number) {
        // Reached from the answer timer's onFinish, so the timer has already ended; cancelling
        // again has no effect on a finished CountDownTimer.
        yourCountDownTimer.cancel();
        // The whole answer area is passed to CommanClass.disable before the dialog opens.
        CommanClass.disable(llParent);
        // The score is written every time a session ends, passed or not, as a decimal string under
        // "m4".
        localDatabase.setMarks("m4",String.valueOf(number));

        // At the pass mark (8 of 12) or more, stage "m5" is stored.
        if (number >= CommanClass.memoryTotalNumber){
            localDatabase.setSatage("m5");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Only taps outside the dialog are blocked from dismissing it; this call alone does not
        // stop the back key from cancelling it.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tv_header = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tv_number = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tv_number_totel = (TextView) openDialog.findViewById(R.id.tv_number_totel);

        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total shown is the literal 12, one per answer row, independent of
        // CommanClass.memoryTotalNumber.
        tv_number_totel.setText("12");
        tv_number.setText(String.valueOf(number));

        // The three comparisons cover every integer, so exactly one branch sets the texts: equal
        // to the pass mark uses header8, above it header9, and below it the fail title with the
        // restart button text; all three put the time_out string in tv_header.
        if (number == CommanClass.memoryTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tv_header.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number>CommanClass.memoryTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tv_header.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number<CommanClass.memoryTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tv_header.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // The score is captured as the final parameter, so the value handed on is the one stored
        // above, even if number changes later.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
                // Passes the score, the session number 4 and false to
                // CommanClass.nextActivityForMemory, which decides the next screen.
                CommanClass.nextActivityForMemory(MemmorySessionFour.this,number,4,false);
            }
        });
        openDialog.show();
    }
    private void sessionpopup(final int number) {
        // Reached from the submit tap while the answer timer is still running, so this cancel
        // stops it from later calling timeOutPopup as well.
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        // Stores marks and stage exactly as the timeout path does; only the dialog texts differ
        // between the two endings.
        localDatabase.setMarks("m4",String.valueOf(number));

        if (number >= CommanClass.memoryTotalNumber){
            localDatabase.setSatage("m5");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tv_header = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tv_number = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tv_number_totel = (TextView) openDialog.findViewById(R.id.tv_number_totel);

        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total shown is again the fixed row count of 12.
        tv_number_totel.setText("12");
        tv_number.setText(String.valueOf(number));

        // The same pass-mark comparison as the timeout popup, but here the result header goes into
        // tv_header and a session message goes into tvTitle; a failing score gets the fail header,
        // the fail message and the restart button text.
        if (number == CommanClass.memoryTotalNumber){
            tv_header.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number>CommanClass.memoryTotalNumber){
            tv_header.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number<CommanClass.memoryTotalNumber){
            tv_header.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // The button hands off through the same navigation call as the timeout path, with session
        // number 4 and the stored score.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
                CommanClass.nextActivityForMemory(MemmorySessionFour.this,number,4,false);
            }
        });
        openDialog.show();
    }
}
