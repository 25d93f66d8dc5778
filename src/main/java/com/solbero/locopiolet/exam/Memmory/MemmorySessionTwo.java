/*
 * Runs a timed two-phase memory quiz screen: the question image is shown while one countdown runs,
 * then it is hidden and the answer rows and submit button appear while a second countdown of the
 * same length runs. onCreate reads that length, calls init to find the views and route every
 * answer image and the submit button to the single onClick handler, then starts the first timer.
 * The first timer's onFinish starts the second through stratAnserTime. onClick raises the shared
 * score field only for the one correct image in each row. Either the submit button (sessionpopup)
 * or the second timer running out (timeOutPopup with an argument) ends the session by cancelling
 * the timer, storing the score and showing a result dialog whose OK button calls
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
 * This is session two of the memory test. A question image is shown for durationMillis. Then twelve
 * rows of six image choices must be answered within the same duration. The score is saved under
 * "m2", and a score of 8 or more unlocks stage "m3".
 */
public class MemmorySessionTwo extends AppCompatActivity implements View.OnClickListener {
    /**
     * Answer images, named by row (1 to 12) and column (a to f). onClick treats exactly one image
     * in each row as correct, so the highest reachable score is 12.
     */
    ImageView iv_1_a, iv_1_b, iv_1_c, iv_1_d, iv_1_e, iv_1_f,
            iv_2_a, iv_2_b, iv_2_c, iv_2_d, iv_2_e, iv_2_f,
            iv_3_a, iv_3_b, iv_3_c, iv_3_d, iv_3_e, iv_3_f,
            iv_4_a, iv_4_b, iv_4_c, iv_4_d, iv_4_e, iv_4_f,
            iv_5_a, iv_5_b, iv_5_c, iv_5_d, iv_5_e, iv_5_f,
            iv_6_a, iv_6_b, iv_6_c, iv_6_d, iv_6_e, iv_6_f,
            iv_7_a, iv_7_b, iv_7_c, iv_7_d, iv_7_e, iv_7_f,
            iv_8_a, iv_8_b, iv_8_c, iv_8_d, iv_8_e, iv_8_f,
            iv_9_a, iv_9_b, iv_9_c, iv_9_d, iv_9_e, iv_9_f,
            iv_10_a, iv_10_b, iv_10_c, iv_10_d, iv_10_e, iv_10_f,
            iv_11_a, iv_11_b, iv_11_c, iv_11_d, iv_11_e, iv_11_f,
            iv_12_a, iv_12_b, iv_12_c, iv_12_d, iv_12_e, iv_12_f;
    /**
     * Stays hidden during the memorize phase and is shown only when the first countdown finishes,
     * so submitting is possible only during the answer phase.
     */
    Button btSubmit;
    Toolbar toolbar;
    /**
     * Holds whichever countdown is current: the memorize timer from onCreate, then the answer
     * timer once stratAnserTime replaces it. onDestroy, timeOutPopup and sessionpopup cancel
     * whatever this field points to at that moment.
     */
    CountDownTimer yourCountDownTimer;
    ImageView iv_question;
    /**
     * Running score for this session. It starts at 0 and is incremented only in the correct branch
     * of each row in onClick, so it ranges from 0 to 12.
     */
    int number = 0;
    TextView tvCounter, tv_heading;
    /**
     * Created in onCreate and released in onDestroy. onClick plays one of them on every answer
     * tap.
     */
    MediaPlayer rightSound, wrongSound;
    /**
     * ll_answer holds the answer rows and is toggled between the two phases. llParent is handed to
     * CommanClass.disable when a result dialog opens.
     */
    LinearLayout ll_answer,llParent;
    /**
     * Length of each phase, shared by both countdowns. The memorize time and the answer time are
     * always equal.
     */
    long durationMillis;
    /**
     * One layout per answer row. onClick passes the row's layout to CommanClass.disable after any
     * tap in that row.
     */
    LinearLayout llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,llAns9,llAns10,llAns11,llAns12;
    LocalDatabase localDatabase;
    Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the content view must be set before any findViewById call, and init
        // must run before the btSubmit visibility call below, because btSubmit is assigned inside
        // init.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memmory_session_two);
        tv_heading = (TextView) findViewById(R.id.tv_heding);
        iv_question = (ImageView) findViewById(R.id.iv_q);
        ll_answer = (LinearLayout) findViewById(R.id.ll_answer);
        showAdds();
        init();
        i = getIntent();
        // The phase length comes from the "time" extra as a string of milliseconds. For example,
        // "30000" gives two 30-second phases. Long.parseLong throws NumberFormatException if the
        // extra is present but not numeric.
        String val = i.getStringExtra("time");
        if (val != null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // With no "time" extra, each phase lasts one minute (60000 ms).
            durationMillis = 1 * 60000;
        }
        tvCounter = (TextView) findViewById(R.id.counter);
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Memorize phase layout: the heading and question are visible, while the answers and
        // submit button are hidden until the first timer finishes.
        tv_heading.setVisibility(View.VISIBLE);
        iv_question.setVisibility(View.VISIBLE);
        ll_answer.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);

        // First countdown for the memorize phase. It ticks once per second, and its finish
        // switches the screen to the answer phase.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows the remaining time as minutes and leftover seconds, without zero padding.
                // For example, 65000 ms gives toMinutes = 1 and toSeconds = 65, so 65 - 60 = 5 and
                // the text reads "Time 1:5 ".
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The finishing text here is "Time: 0", while the answer timer writes "Time: 0:0".
                tvCounter.setText("Time: 0");
                tv_heading.setVisibility(View.GONE);
                iv_question.setVisibility(View.GONE);
                ll_answer.setVisibility(View.VISIBLE);
                btSubmit.setVisibility(View.VISIBLE);
                // Chains the answer phase, so the total time on screen is twice durationMillis.
                stratAnserTime();
            }
        };
        yourCountDownTimer.start();
    }

    private void stratAnserTime() {
        // Replaces the field with a new timer so that later cancel calls in onDestroy and the
        // popups stop the answer countdown rather than the finished memorize one.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                tvCounter.setText("Time: 0:0");
                // When time runs out, the question is shown again next to the answers before the
                // score dialog opens.
                tv_heading.setVisibility(View.VISIBLE);
                iv_question.setVisibility(View.VISIBLE);
                ll_answer.setVisibility(View.VISIBLE);
                // Passes the current field value of number as the score, the same value that
                // submit would pass.
                timeOutPopup(number);
            }
        };
        yourCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops any pending tick or finish callback from running after the
        // activity is gone. Releasing frees both sound players created in onCreate.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Looks up the database, the row layouts, the toolbar, all 72 answer images and the submit
     * button. It then registers this activity as the click listener for every image and for the
     * submit button, so all taps arrive in onClick.
     */
    public void init() {
        // Used only by the two result popups, to store the score and stage.
        localDatabase = new LocalDatabase(this);
        llParent=(LinearLayout)findViewById(R.id.ll_parent);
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

        btSubmit = (Button) findViewById(R.id.bt_submit);
        // The submit button shares onClick with the answer images. onClick reaches its branch only
        // after every image comparison fails.
        btSubmit.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the toolbar's up arrow and hides the title. The navigation listener below
        // handles the arrow's click.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed is followed by an explicit finish(), so the up arrow closes the
                // screen.
                onBackPressed();
                finish();
            }
        });

        /*Answer images*/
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

        /*Row1*/
        iv_1_a.setOnClickListener(this);
        iv_1_b.setOnClickListener(this);
        iv_1_c.setOnClickListener(this);
        iv_1_d.setOnClickListener(this);
        iv_1_e.setOnClickListener(this);
        iv_1_f.setOnClickListener(this);
/*Row2*/
        iv_2_a.setOnClickListener(this);
        iv_2_b.setOnClickListener(this);
        iv_2_c.setOnClickListener(this);
        iv_2_d.setOnClickListener(this);
        iv_2_e.setOnClickListener(this);
        iv_2_f.setOnClickListener(this);
        /*Row3*/
        iv_3_a.setOnClickListener(this);
        iv_3_b.setOnClickListener(this);
        iv_3_c.setOnClickListener(this);
        iv_3_d.setOnClickListener(this);
        iv_3_e.setOnClickListener(this);
        iv_3_f.setOnClickListener(this);
        /*Row4*/
        iv_4_a.setOnClickListener(this);
        iv_4_b.setOnClickListener(this);
        iv_4_c.setOnClickListener(this);
        iv_4_d.setOnClickListener(this);
        iv_4_e.setOnClickListener(this);
        iv_4_f.setOnClickListener(this);
       /*Row5*/
        iv_5_a.setOnClickListener(this);
        iv_5_b.setOnClickListener(this);
        iv_5_c.setOnClickListener(this);
        iv_5_d.setOnClickListener(this);
        iv_5_e.setOnClickListener(this);
        iv_5_f.setOnClickListener(this);
        /*Row6*/
        iv_6_a.setOnClickListener(this);
        iv_6_b.setOnClickListener(this);
        iv_6_c.setOnClickListener(this);
        iv_6_d.setOnClickListener(this);
        iv_6_e.setOnClickListener(this);
        iv_6_f.setOnClickListener(this);
        /*Row7*/
        iv_7_a.setOnClickListener(this);
        iv_7_b.setOnClickListener(this);
        iv_7_c.setOnClickListener(this);
        iv_7_d.setOnClickListener(this);
        iv_7_e.setOnClickListener(this);
        iv_7_f.setOnClickListener(this);
        /*Row8*/
        iv_8_a.setOnClickListener(this);
        iv_8_b.setOnClickListener(this);
        iv_8_c.setOnClickListener(this);
        iv_8_d.setOnClickListener(this);
        iv_8_e.setOnClickListener(this);
        iv_8_f.setOnClickListener(this);
        /*Row9*/
        iv_9_a.setOnClickListener(this);
        iv_9_b.setOnClickListener(this);
        iv_9_c.setOnClickListener(this);
        iv_9_d.setOnClickListener(this);
        iv_9_e.setOnClickListener(this);
        iv_9_f.setOnClickListener(this);
        /*Row10*/
        iv_10_a.setOnClickListener(this);
        iv_10_b.setOnClickListener(this);
        iv_10_c.setOnClickListener(this);
        iv_10_d.setOnClickListener(this);
        iv_10_e.setOnClickListener(this);
        iv_10_f.setOnClickListener(this);
        /*Row11*/
        iv_11_a.setOnClickListener(this);
        iv_11_b.setOnClickListener(this);
        iv_11_c.setOnClickListener(this);
        iv_11_d.setOnClickListener(this);
        iv_11_e.setOnClickListener(this);
        iv_11_f.setOnClickListener(this);
         /*Row12*/
        iv_12_a.setOnClickListener(this);
        iv_12_b.setOnClickListener(this);
        iv_12_c.setOnClickListener(this);
        iv_12_d.setOnClickListener(this);
        iv_12_e.setOnClickListener(this);
        iv_12_f.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Identifies the tapped view by reference. The correct image per row is: 1 b, 2 c, 3 b, 4
        // c, 5 d, 6 a, 7 e, 8 d, 9 d, 10 a, 11 c, 12 e. A wrong tap shows iv_wrongp and plays
        // wrongSound. A right tap shows iv_right, plays rightSound and raises number. Either way
        // the row's layout goes to CommanClass.disable.
        if (v == iv_1_a) {
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_b) {
            iv_1_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            // The only score increment in row 1. Each of the other eleven rows has exactly one
            // matching increment.
            number++;
            // Every branch of a row, right or wrong, ends with the same disable call on that row's
            // layout. Whether a second tap in the row can still register depends on what
            // CommanClass.disable does.
            CommanClass.disable(llAns1);
        } else if (v == iv_1_c) {
            iv_1_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_d) {
            iv_1_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_e) {
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        } else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns1);
        }
        /*Row2*/
        else if (v == iv_2_a) {
            iv_2_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_b) {
            iv_2_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_c) {
            // Row 2's correct choice is column c. Every other column in this row leaves number
            // unchanged.
            iv_2_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns2);
        } else if (v == iv_2_d) {
            iv_2_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_e) {
            iv_2_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        } else if (v == iv_2_f) {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns2);
        }
        /*Row3*/
        else if (v == iv_3_a) {
            iv_3_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns3);
        } else if (v == iv_3_b) {
            iv_3_b.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns3);
        } else if (v == iv_3_c) {
            iv_3_c.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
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
        }
        /*Row4*/
        else if (v == iv_4_a) {
            iv_4_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_b) {
            iv_4_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_c) {
            iv_4_c.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns4);
        } else if (v == iv_4_d) {
            iv_4_d.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_e) {
            iv_4_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        } else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns4);
        }
        /*Row5*/
        else if (v == iv_5_a) {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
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
            // Row 5's correct choice is column d.
            iv_5_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns5);
        } else if (v == iv_5_e) {
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        } else if (v == iv_5_f) {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns5);
        }
        /*Row6*/
        else if (v == iv_6_a) {
            // Row 6's correct choice is the first column, a.
            iv_6_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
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
        }
        /*Row7*/
        else if (v == iv_7_a) {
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
            // Row 7's correct choice is column e.
            iv_7_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns7);
        } else if (v == iv_7_f) {
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns7);
        }
        /*Row8*/
        else if (v == iv_8_a) {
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
            number++;
            CommanClass.disable(llAns8);
        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        } else if (v == iv_8_f) {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns8);
        }
       /*Row9*/
        else if (v == iv_9_a) {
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
            iv_9_d.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns9);
        } else if (v == iv_9_e) {
            iv_9_e.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        } else if (v == iv_9_f) {
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns9);
        }
        /*Row10*/
        else if (v == iv_10_a) {
            // Row 10's correct choice is column a.
            iv_10_a.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns10);
        } else if (v == iv_10_b) {
            iv_10_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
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
        }
        /*Row11*/
        else if (v == iv_11_a) {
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
            number++;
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
        }
        /*Row12*/
        else if (v == iv_12_a) {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        } else if (v == iv_12_b) {
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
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
            // Row 12's correct choice is column e.
            iv_12_e.setImageResource(R.drawable.iv_right);
            rightSound.start();
            number++;
            CommanClass.disable(llAns12);
        } else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            wrongSound.start();
            CommanClass.disable(llAns12);
        }
        else if (v == btSubmit) {
            // Ends the session by choice. The score so far is passed, and any rows left unanswered
            // count as zero.
            sessionpopup(number);
        }
    }

    private void showAdds() {
        // Loads a banner into the layout's adView using the request object held in AppController.
        // It runs from onCreate before init.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Builds a dialog from time_out_popup whose OK text only dismisses it. It stores nothing and
     * does not navigate.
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

    private void timeOutPopup(final int number) {
        // The answer timer has already finished when its onFinish calls this method, so this
        // cancel has no further effect on it.
        yourCountDownTimer.cancel();
        // Hands the whole screen's layout to CommanClass.disable before the result dialog opens.
        CommanClass.disable(llParent);
        localDatabase.setMarks("m2",String.valueOf(number));
        // The score is stored as a string under key "m2". A score of 8 or more also sets stage
        // "m3".
        if(number >=CommanClass.memoryTotalNumber){
            // The comparison is against CommanClass.memoryTotalNumber, the same threshold used by
            // the dialog branches below.
            localDatabase.setSatage("m3");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not close it, so the OK text is the intended way to leave
        // it and move on.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total shown is hard-coded to 12, matching the twelve answer rows rather than
        // memoryTotalNumber.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // The three comparisons cover every int, so exactly one branch runs. Equal and above the
        // threshold show different titles with the next button text. Below it shows the fail title
        // and the restart text. In every case the header reads time_out.
        if (number == CommanClass.memoryTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.memoryTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.memoryTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // The argument is this method's final number parameter, captured by the listener.
                // Also passes the constant 2 and false, the same arguments sessionpopup uses.
                CommanClass.nextActivityForMemory(MemmorySessionTwo.this,number, 2,false);
            }
        });
        openDialog.show();
    }



    private void sessionpopup(final int number) {
        // Stops the running answer timer, so its onFinish cannot later call timeOutPopup and store
        // the score a second time.
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        // Same storage step as timeOutPopup: the score goes under "m2" as a string, and the stage
        // is set when the score reaches the threshold.
        localDatabase.setMarks("m2",String.valueOf(number));
        if(number >=CommanClass.memoryTotalNumber){
            localDatabase.setSatage("m3");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // As in timeOutPopup, the total shown is the fixed string "12".
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Unlike timeOutPopup, the result title goes into the header, and the title line gets the
        // session text or fail text. tvTitle's visibility is left as the layout defines it.
        if (number == CommanClass.memoryTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.memoryTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.memoryTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        // Dismisses and then calls CommanClass.nextActivityForMemory with the same arguments as
        // the timeout path. The only difference between the two paths is the text shown.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDialog.dismiss();
                CommanClass.nextActivityForMemory(MemmorySessionTwo.this,number, 2,false);
            }
        });
        openDialog.show();
    }
}
