/*
 * Runs a timed, two-phase memory exercise on one screen. A first countdown shows a question image
 * to memorize. A second countdown of the same length then hides the image and shows twelve rows of
 * six tappable image options. Each tap goes to onClick, which marks the pick, plays a sound and
 * adds one to the shared score for the single scoring option in each row. The score reaches
 * sessionpopup when the submit button is tapped, or timeOutPopup when the answer countdown ends;
 * both store it under "m3", may unlock "m4", and navigate on through
 * CommanClass.nextActivityForMemory.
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
 * Acts as its own click listener, so every option image and the submit button share one onClick
 * method that tells them apart by reference comparison.
 */
public class MemmorySessionThree extends AppCompatActivity implements View.OnClickListener {
    Intent i;
    /**
     * llAns1 to llAns12 are the row containers that are disabled after a pick in that row;
     * llParent wraps the whole answer area and is disabled when a popup opens.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12,llParent;
    /**
     * Field iv_R_X is option X (a to f) of answer row R; row R's images are all disabled together
     * through llAnsR.
     */
    ImageView iv_1_a, iv_1_b, iv_1_c, iv_1_d, iv_1_e, iv_1_f, iv_2_a, iv_2_b, iv_2_c, iv_2_d, iv_2_e, iv_2_f;
    ImageView iv_3_a, iv_3_b, iv_3_c, iv_3_d, iv_3_e, iv_3_f, iv_4_a, iv_4_b, iv_4_c, iv_4_d, iv_4_e, iv_4_f;
    ImageView iv_5_a, iv_5_b, iv_5_c, iv_5_d, iv_5_e, iv_5_f, iv_6_a, iv_6_b, iv_6_c, iv_6_d, iv_6_e, iv_6_f;
    ImageView iv_7_a, iv_7_b, iv_7_c, iv_7_d, iv_7_e, iv_7_f, iv_8_a, iv_8_b, iv_8_c, iv_8_d, iv_8_e, iv_8_f;
    ImageView iv_9_a, iv_9_b, iv_9_c, iv_9_d, iv_9_e, iv_9_f, iv_10_a, iv_10_b, iv_10_c, iv_10_d, iv_10_e, iv_10_f;
    ImageView iv_11_a, iv_11_b, iv_11_c, iv_11_d, iv_11_e, iv_11_f, iv_12_a, iv_12_b, iv_12_c, iv_12_d, iv_12_e, iv_12_f;
    /**
     * Running count of scoring picks, raised only in onClick and read by both popups; nothing in
     * this class resets it, so it lasts for the life of the activity.
     */
    int  number = 0;
    Toolbar toolbar;
    TextView tvCounter, tv_heading;
    MediaPlayer rightSound, wrongSound;
    /**
     * Holds whichever countdown is current: first the memorize timer, then the answer timer that
     * stratAnserTime stores here, so one cancel call stops the live phase.
     */
    CountDownTimer yourCountDownTimer;
    ImageView iv_question;
    LinearLayout ll_answer;
    Button btSubmit;
    /**
     * Length in milliseconds of each phase; both countdowns use it, so the whole exercise runs for
     * twice this value.
     */
    long durationMillis;
    LocalDatabase localDatabase;
    /**
     * Sets up the layout and the views, reads the phase length from the launching intent, and
     * starts the memorize countdown, whose end starts the answer countdown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memmory_session_three);

        tv_heading=(TextView)findViewById(R.id.tv_heding);
        iv_question=(ImageView)findViewById(R.id.iv_q);
        ll_answer=(LinearLayout)findViewById(R.id.ll_answer);
        // init must run before the visibility steps below, because btSubmit is only assigned
        // there.
        showAdds();
        init();
        i = getIntent();
        // The "time" extra arrives as a String, not a long, so it is parsed by hand.
        String val=i.getStringExtra("time");
        if (val != null) {
            // For example, an extra of "90000" gives 90-second phases; a value that is not a
            // decimal long makes Long.parseLong throw NumberFormatException, and onCreate fails.
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        }else {
            // Without the extra each phase lasts 60000 ms, one minute.
            durationMillis = 60000;
        }
        tvCounter = (TextView) findViewById(R.id.counter);
        // These players are created once and reused for every pick; onDestroy releases them.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);

        // Memorize phase: the heading and question image show, while the answers and the submit
        // button stay hidden until the first countdown ends.
        tv_heading.setVisibility(View.VISIBLE);
        iv_question.setVisibility(View.VISIBLE);
        ll_answer.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
        // Ticks every 1000 ms; CountDownTimer also calls onTick right after start, so the counter
        // shows a value at once.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {


            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and the leftover seconds with no zero padding: 65000 ms
                // gives 1 minute and 65 - 60 = 5 seconds, shown as "Time 1:5 ".
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            // Switches to the answer phase: the question image hides, the answer rows and submit
            // button appear, and the second countdown starts.
            public void onFinish() {

               tvCounter.setText("Time: 0");
                tv_heading.setVisibility(View.GONE);
                iv_question.setVisibility(View.GONE);
                ll_answer.setVisibility(View.VISIBLE);
                btSubmit.setVisibility(View.VISIBLE);
                // The answer phase only starts from here, so it always follows a completed
                // memorize phase.
                stratAnserTime();


            }

        }.start();

    }
    /**
     * Starts the answer countdown with the same duration and tick format as the memorize phase; if
     * it runs out, the score is shown through timeOutPopup.
     */
    private void stratAnserTime() {
        // Assigning to the shared field replaces the finished memorize timer, so later cancel
        // calls in the popups and onDestroy reach this one.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {


            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            public void onFinish() {

                tvCounter.setText("Time: 0:0");
                // On timeout the question image is shown again beside the marked answer rows
                // before the popup opens.
                tv_heading.setVisibility(View.VISIBLE);
                iv_question.setVisibility(View.VISIBLE);
                ll_answer.setVisibility(View.VISIBLE);
                // Passes the field value, the count of scoring picks made before time ran out.
                timeOutPopup(number);

            }

        }.start();
    }
    /**
     * Stops the current countdown so its callbacks cannot touch views after destruction, then
     * frees both media players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        yourCountDownTimer.cancel();
        // After release the players cannot be started again, so no click handling may run after
        // this point.
        rightSound.release();
        wrongSound.release();
    }
    /**
     * Binds all views, creates the LocalDatabase used by both popups, sets up the toolbar, and
     * registers this activity as the click listener for the submit button and all 72 option
     * images.
     */
    public void init() {
        localDatabase=new LocalDatabase(this);
        llParent=(LinearLayout)findViewById(R.id.ll_parent) ;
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
        // The submit button stays hidden until the memorize phase ends, so onClick can only
        // receive it during the answer phase.
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);


        // The toolbar becomes the action bar with an up arrow and no title; its navigation icon
        // replaces the default up handling.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the normal back handling and then also calls finish, so the up arrow always
                // closes this screen.
                onBackPressed();
                finish();
            }
        });
        // Each field is bound to the layout id of the same name; a missing id leaves the field
        // null and the setOnClickListener call below throws.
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

        // All 72 images share this activity as listener; onClick decides per image whether the
        // pick scores.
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

    /**
     * Handles every tap: one if-else chain compares v against each option image, and then against
     * the submit button. In each row exactly one option shows iv_right, plays rightSound and adds
     * one to number; the other five show iv_wrongp and play wrongSound. Every branch then passes
     * the row's container to CommanClass.disable.
     */
    @Override
    public void onClick(View v) {
        // Row 1 scores on option d; rows 2 to 12 score on e, c, e, a, a, e, d, e, b, c and b
        // respectively.
        if (v == iv_1_a) {
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_b) {
            iv_1_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_c) {
            iv_1_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_d) {
            // Scoring branch: the image changes to the right mark, and number grows by one before
            // the row is disabled.
            iv_1_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            // The row is disabled whether the pick scored or not, so each row takes a single pick.
            CommanClass.disable(llAns1);
        } else if (v == iv_1_e) {
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_2_a) {
            iv_2_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_b) {
            iv_2_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_c) {
            iv_2_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_d) {
            iv_2_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_e) {
            iv_2_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns2);
        } else if (v == iv_2_f) {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_3_a) {
            iv_3_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_b) {
            iv_3_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_c) {
            iv_3_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns3);
        } else if (v == iv_3_d) {
            iv_3_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_e) {
            iv_3_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_f) {
            iv_3_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_4_a) {
            iv_4_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_b) {
            iv_4_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_c) {
            iv_4_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_d) {
            iv_4_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_e) {
            iv_4_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns4);
        } else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_5_a) {
            // In rows 5 and 6 the scoring option is the first one, a.
            iv_5_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns5);
        } else if (v == iv_5_b) {
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_c) {
            iv_5_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_d) {
            iv_5_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_e) {
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_f) {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_6_a) {
            iv_6_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns6);
        } else if (v == iv_6_b) {
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_c) {
            iv_6_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_d) {
            iv_6_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_e) {
            iv_6_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_6_f) {
            iv_6_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns6);
        } else if (v == iv_7_a) {
            iv_7_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_b) {
            iv_7_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_c) {
            iv_7_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_d) {
            iv_7_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_7_e) {
            iv_7_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns7);
        } else if (v == iv_7_f) {
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        } else if (v == iv_8_a) {
            iv_8_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_b) {
            iv_8_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_c) {
            iv_8_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_d) {
            iv_8_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns8);
        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_f) {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_9_a) {
            iv_9_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_b) {
            iv_9_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_c) {
            iv_9_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_d) {
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_e) {
            iv_9_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns9);
        } else if (v == iv_9_f) {
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_10_a) {
            iv_10_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_b) {
            iv_10_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns10);
        } else if (v == iv_10_c) {
            iv_10_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_d) {
            iv_10_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_10_f) {
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns10);
        } else if (v == iv_11_a) {
            iv_11_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_b) {
            iv_11_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_c) {
            iv_11_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns11);
        } else if (v == iv_11_d) {
            iv_11_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_e) {
            iv_11_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_11_f) {
            iv_11_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns11);
        } else if (v == iv_12_a) {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_b) {
            iv_12_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number = number + 1;
            CommanClass.disable(llAns12);
        } else if (v == iv_12_c) {
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_d) {
            iv_12_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_e) {
            iv_12_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == btSubmit) {
            sessionpopup(number);
        }


    }
    /**
     * Loads the banner ad into the layout's AdView with the shared request held by AppController.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Shows the time_out_popup layout with an OK control that only dismisses the dialog, with no
     * saving or navigation.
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
     * Called when the answer countdown ends. It stops the timer, locks the answers, saves the
     * score under "m3", unlocks "m4" at the pass mark, and shows the result in a timeout-styled
     * dialog whose OK button navigates on.
     */
    private void timeOutPopup(final int  number) {
        // The timer has already finished here, so cancel has no effect on the countdown itself.
        yourCountDownTimer.cancel();
        // Disables the whole answer area so no more picks can change the score behind the dialog.
        CommanClass.disable(llParent);
        // Writes the score as a String under "m3" each time a popup opens; for example 7 scoring
        // picks store "7".
        localDatabase.setMarks("m3", String.valueOf(number));
        // The stage unlock uses the same pass mark as the popup texts below.
        if (number>=CommanClass.memoryTotalNumber){
            localDatabase.setSatage("m4");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Outside taps do not close the dialog, so the OK control is the usual way forward; the
        // Dialog remains cancelable by the back key, and then the OK handler and its navigation do
        // not run.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total is the fixed count of twelve answer rows, one score point per row at most.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // The three comparisons with the pass mark cover every int, so exactly one branch sets the
        // texts: equal and above both offer the next button, and only below offers restart.
        if (number==CommanClass.memoryTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            // In this popup the header always reads time_out, and the pass or fail wording goes
            // into the title instead.
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        }else if (number>CommanClass.memoryTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        }else  if (number<CommanClass.memoryTotalNumber){
            // Below the pass mark the title shows the fail text and the button shows the restart
            // label; "m4" was not unlocked above.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // The OK handler captures the score given to this method and passes it, with 3 and false,
        // to CommanClass.nextActivityForMemory, which decides the next screen.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForMemory(MemmorySessionThree.this,number, 3, false);
            }
        });
        openDialog.show();
    }

    /**
     * Called when submit is tapped; it does the same stop, lock, save and unlock steps as
     * timeOutPopup, but puts the pass or fail wording in the header and a separate result text in
     * the title.
     */
    private void sessionpopup(final int number) {
        // Cancelling here keeps the answer countdown from reaching onFinish and opening a second
        // popup through timeOutPopup.
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        localDatabase.setMarks("m3", String.valueOf(number));
        // Same pass mark as in timeOutPopup, so submitting and timing out unlock "m4" alike.
        if (number>=CommanClass.memoryTotalNumber){
            localDatabase.setSatage("m4");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // As in timeOutPopup, the score is shown out of a fixed 12.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Only one of these branches runs for any score; the equal and above cases share
        // session_popup_text in the title and differ only in the header.
        if (number==CommanClass.memoryTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        }else if (number>CommanClass.memoryTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        }else  if (number<CommanClass.memoryTotalNumber){
            // A failing score gets its own header and title texts and the restart label.
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // The OK handler dismisses the dialog first and then navigates with the same arguments as
        // the timeout path, so both endings lead on the same way.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForMemory(MemmorySessionThree.this,number, 3, false);
            }
        });
        openDialog.show();
    }

}
