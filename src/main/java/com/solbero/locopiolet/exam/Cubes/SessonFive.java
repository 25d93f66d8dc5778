/*
 * Runs a timed twelve-question picture quiz in which each question row offers six image choices,
 * exactly one of which scores. onCreate lays out the screen, binds every view in init, reads a
 * time limit from the launching intent and starts a one-second countdown. onClick marks a tapped
 * choice with a right or wrong image, hands that row's answer layout to CommanClass.disable, plays
 * a sound and adds one to the shared score field number for a right pick. The score reaches the
 * results dialog either through the submit button (sessionpopup) or when the countdown ends
 * (timeOutPopup). Both save it under "hd5", may record stage "hd6", and leave navigation to
 * CommanClass.nextActivityForCube.
 */
package com.solbero.locopiolet.exam.Cubes;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;

import java.util.concurrent.TimeUnit;

public class SessonFive extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shows the remaining time. It is looked up in onCreate after init, and the countdown's onTick
     * and onFinish both write to it.
     */
    TextView
            tvCounter;

    /**
     * Root layout of the quiz; both result popups pass it to CommanClass.disable before their
     * dialog opens.
     */
    LinearLayout
            llParent;

    /**
     * Answer images named iv_<question>_<choice>, covering question rows 1 to 12 and choices a to
     * f, 72 in all. Each is bound in init and routed to onClick, which tells them apart by
     * comparing references.
     */
    ImageView
            iv_1_a,
            iv_1_b,
            iv_1_c,
            iv_1_d,
            iv_1_e,
            iv_1_f,

    iv_2_a,
            iv_2_b,
            iv_2_c,
            iv_2_d,
            iv_2_e,
            iv_2_f,

    iv_3_a,
            iv_3_b,
            iv_3_c,
            iv_3_d,
            iv_3_e,
            iv_3_f,

    iv_4_a,
            iv_4_b,
            iv_4_c,
            iv_4_d,
            iv_4_e,
            iv_4_f,

    iv_5_a,
            iv_5_b,
            iv_5_c,
            iv_5_d,
            iv_5_e,
            iv_5_f,

    iv_6_a,
            iv_6_b,
            iv_6_c,
            iv_6_d,
            iv_6_e,
            iv_6_f,

    iv_7_a,
            iv_7_b,
            iv_7_c,
            iv_7_d,
            iv_7_e,
            iv_7_f,

    iv_8_a,
            iv_8_b,
            iv_8_c,
            iv_8_d,
            iv_8_e,
            iv_8_f,

    iv_9_a,
            iv_9_b,
            iv_9_c,
            iv_9_d,
            iv_9_e,
            iv_9_f,

    iv_10_a,
            iv_10_b,
            iv_10_c,
            iv_10_d,
            iv_10_e,
            iv_10_f,

    iv_11_a,
            iv_11_b,
            iv_11_c,
            iv_11_d,
            iv_11_e,
            iv_11_f,

    iv_12_a,
            iv_12_b,
            iv_12_c,
            iv_12_d,
            iv_12_e,
            iv_12_f
            ;
    /**
     * One answer layout per question row. onClick passes a row's layout to CommanClass.disable
     * after any choice in that row is tapped, right or wrong.
     */
    LinearLayout
    llAns1,
    llAns2,
    llAns3,
    llAns4,
    llAns5,
    llAns6,
    llAns7,
    llAns8,
    llAns9,
    llAns10,
    llAns11,
    llAns12
            ;



    /**
     * Submit button; its click ends the quiz early through sessionpopup with the score built up so
     * far.
     */
    Button
            btSubmit;
    /**
     * Intent that started this activity, kept for reading the "time" extra.
     */
    Intent
            i;

    /**
     * Local store that receives the score under "hd5" and, on a passing score, stage "hd6".
     */
    LocalDatabase localDatabase;

    /**
     * Countdown length in milliseconds, taken from the "time" extra or 180000 (three minutes) when
     * the extra is absent.
     */
    long durationMillis;

    /**
     * Running score. It starts at 0 and goes up by one for each tap on a row's right image. Both
     * popups read it, and onFinish passes its value at the moment the timer ends.
     */
    int number = 0;

    /**
     * Feedback sounds created in onCreate and released in onDestroy; onClick only starts them.
     */
    MediaPlayer
            rightSound,
            wrongSound;

    /**
     * The running countdown. sessionpopup and onDestroy cancel it so onFinish does not open the
     * time-out popup after a submit or after the activity is destroyed.
     */
    CountDownTimer
            yourCountDownTimer;

    /**
     * Toolbar installed as the support action bar in init, with an up arrow and no title.
     */
    Toolbar
            toolbar;




    /**
     * Builds the screen in a fixed order: layout, ad banner, view binding, time limit, sounds,
     * then the countdown. init must run before the timer starts because onFinish goes to
     * timeOutPopup, which needs localDatabase and llParent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_five);

        ////// reklam///
        showAdds();


        // Binds all views and click listeners; every later step relies on the fields it fills.
        init();


        i = getIntent();

        // The extra is read as a string of milliseconds, not a long. It must parse as a base-10
        // long, or Long.parseLong throws NumberFormatException out of onCreate. For example,
        // "150000" gives two and a half minutes, while a missing extra falls back to three
        // minutes.
        if (i.getStringExtra("time") != null)
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        else
            durationMillis = 180000L;

        // Looked up here rather than in init; it has to be set before the timer below is started,
        // since onTick writes to it.
        tvCounter = (TextView) findViewById(R.id.counter);

        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);


        //for time
        yourCountDownTimer = new CountDownTimer(
                durationMillis,
                1000) {
            // Called about once a second with the time left. Minutes come from toMinutes, and
            // seconds are the total seconds minus those whole minutes. So 125000 ms gives 2 and
            // 125 - 120 = 5, shown as "Time 2:5 " because %d adds no zero padding.
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }
            // Runs only when the limit expires without a submit, because a submit cancels the
            // timer first. It passes the current score, so a score of 7 at expiry is saved and
            // shown as 7 out of 12.
            public void onFinish() {
                tvCounter.setText("Time: 0");
                timeOutPopup(number);
            }
        }.start();

    }




    /**
     * Cancels the countdown so onFinish cannot open the time-out popup on a destroyed activity,
     * then releases both MediaPlayer instances, which must not be started after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    // INITIALISING ALL THE VIEWS
    public void init() {

        // init creates the database helper used by both popups, binds every view and makes this
        // activity the click listener for all answer images and the submit button.
        localDatabase = new LocalDatabase(this);

        llParent=(LinearLayout)findViewById(R.id.ll_parent);


        // The calls below configure the bar installed here: an up arrow, home button enabled and
        // no title text.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow runs the normal back handling and then finish. It leaves without any result
        // popup, so this path never calls setMarks.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Each of the 72 answer images is found by an id of the same name. findViewById returns
        // null for an id absent from session_five, and the setOnClickListener calls below would
        // then throw NullPointerException.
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


        // Answer row layouts, one per question, in the same order as the image rows.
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


        // For Buttons
        btSubmit = (Button) findViewById(R.id.bt_submit);
        // Submit and all 72 images share this activity as their listener, so every tap reaches
        // onClick.
        btSubmit.setOnClickListener(this);

        // For image Click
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
     * Dispatches a tap through an if/else chain that compares v against each image and finally the
     * submit button. Every image branch sets iv_right or iv_wrongp on the tapped image, passes
     * that row's llAns layout to CommanClass.disable and plays the matching sound; only the right
     * branch also increments number. The scoring choices for rows 1 to 12 are d, d, d, e, c, e, d,
     * a, e, c, f, f. To change an answer, move iv_right, number++ and rightSound to the other
     * branch.
     */
    @Override
    public void onClick(View v) {
        // Row 1 scores on d; tapping a, b, c, e or f marks that image wrong.
        if (v == iv_1_a) {
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_b) {
            iv_1_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_c) {
            iv_1_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_d) {
            // Row 1's scoring branch: the right image is shown and the score goes up before the
            // sound starts.
            iv_1_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            number++;
            rightSound.start();
        } else if (v == iv_1_e) {
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }
        else if (v == iv_2_a) {
            iv_2_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_b) {
            iv_2_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_c) {
            iv_2_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_d) {
            // Row 2 also scores on d.
            iv_2_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns2);
            number++;
            rightSound.start();
        } else if (v == iv_2_e) {
            iv_2_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_f) {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        }
        else if (v == iv_3_a) {
            iv_3_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_b) {
            iv_3_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_c) {
            iv_3_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_d) {
            // Row 3 scores on d as well.
            iv_3_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns3);
            number++;
            rightSound.start();
        } else if (v == iv_3_e) {
            iv_3_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        } else if (v == iv_3_f) {
            iv_3_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }
        else if (v == iv_4_a) {
            iv_4_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_b) {
            iv_4_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_c) {
            iv_4_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_d) {
            iv_4_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_e) {
            // Row 4 scores on e.
            iv_4_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns4);
            number++;
            rightSound.start();
        } else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }
        else if (v == iv_5_a) {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_b) {
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_c) {
            // Row 5 scores on c.
            iv_5_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns5);
            number++;
            rightSound.start();
        } else if (v == iv_5_d) {
            iv_5_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_e) {
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_f) {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        }
        else if (v == iv_6_a) {
            iv_6_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_b) {
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_c) {
            iv_6_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_d) {
            iv_6_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_e) {
            // Row 6 scores on e.
            iv_6_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns6);
            number++;
            rightSound.start();
        } else if (v == iv_6_f) {
            iv_6_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        }
        else if (v == iv_7_a) {
            iv_7_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_b) {
            iv_7_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_c) {
            iv_7_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_d) {
            iv_7_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            // Row 7 scores on d. Here the sound starts before number++, which makes no difference
            // to the score.
            rightSound.start();
            number++;
        } else if (v == iv_7_e) {
            iv_7_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_f) {
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        }
        else if (v == iv_8_a) {
            // Row 8 scores on its first choice, a.
            iv_8_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            number++;
            rightSound.start();
        } else if (v == iv_8_b) {
            iv_8_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_c) {
            iv_8_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_d) {
            iv_8_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_f) {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }
        else if (v == iv_9_a) {
            iv_9_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_b) {
            iv_9_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_c) {
            iv_9_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_d) {
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_e) {
            // Row 9 scores on e.
            iv_9_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            number++;
            rightSound.start();
        } else if (v == iv_9_f) {
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        }
        else if (v == iv_10_a) {
            iv_10_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_b) {
            iv_10_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_c) {
            // Row 10 scores on c.
            iv_10_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            number++;
            rightSound.start();
        } else if (v == iv_10_d) {
            iv_10_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_f) {
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }
        else if (v == iv_11_a) {
            iv_11_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_b) {
            iv_11_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_c) {
            iv_11_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_d) {
            iv_11_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_e) {
            iv_11_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_f) {
            // Row 11 scores on f, its last choice.
            iv_11_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            number++;
            rightSound.start();
        } else if (v == iv_12_a) {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (iv_12_b == v) {
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_c) {
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_d) {
            iv_12_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_e) {
            iv_12_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_f) {
            // Row 12 scores on f.
            iv_12_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            number++;
            rightSound.start();
        }else if (v == btSubmit) {
            sessionpopup(number);
        }
    }


    /**
     * Loads a banner into the adView of the layout using the shared request held in
     * AppController.bannerAdRequest. It runs before init and relies only on setContentView having
     * been called.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Shows the result when time runs out. It saves the score, records the next stage on a pass,
     * disables the quiz layout and opens a dialog whose OK label reads next or restart. OK
     * dismisses the dialog and hands the score and session number 5 to
     * CommanClass.nextActivityForCube. No cancel is needed because this is reached only from
     * onFinish.
     */
    private void timeOutPopup(final int number) {

        // The score is stored as a decimal string under "hd5", whether or not it passes.
        localDatabase.setMarks("hd5", String.valueOf(number));

        // Pass rule: a score of at least CommanClass.hiddencubeTotalNumber records stage "hd6",
        // and a lower score records no stage here.
        if (number >= CommanClass.hiddencubeTotalNumber)
            localDatabase.setSatage("hd6");

        // The whole quiz layout goes to CommanClass.disable, as each answered row does in onClick,
        // before the dialog is shown.
        CommanClass.disable(llParent);
        // Create custom dialog object
        final Dialog openDialog = new Dialog(this);

        // Include session_marks layout
        openDialog.setContentView(R.layout.session_marks);

        // Only outside touches are blocked. A Dialog stays cancelable by the back key by default,
        // which closes it without reaching nextActivityForCube.
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // The total is the fixed text "12", matching the twelve question rows; it does not read
        // hiddencubeTotalNumber.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // The three comparisons cover every score against hiddencubeTotalNumber. Equal and above
        // get the next label with different titles, and below gets the fail title and restart
        // label. In this popup the outcome goes into tvTitle, which is made visible, while
        // tvHeader always shows the time_out text.
        if (number == CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        } else if (number > CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));

        } else if (number < CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        // The click always goes to nextActivityForCube, pass or fail; only the label differs.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // SessonFive.this is needed because this inside the listener is the anonymous
                // OnClickListener. number here is the captured final parameter, not the field.
                CommanClass.nextActivityForCube(SessonFive.this, number, 5, false);
            }
        });

        openDialog.show();
    }


    /**
     * Shows the result after the submit button. It follows the same save, pass and navigation
     * steps as timeOutPopup, but first cancels the countdown. The outcome goes into tvHeader and
     * an explanatory text into tvTitle, and tvTitle's visibility is left as the layout sets it.
     */
    private void sessionpopup(final int number) {
        // Cancelling first keeps onFinish from later opening the time-out popup over this one and
        // saving the score a second time.
        yourCountDownTimer.cancel();

        // The quiz layout is passed to CommanClass.disable before the score is saved and the
        // dialog appears.
        CommanClass.disable(llParent);


        // Same key and string format as in timeOutPopup.
        localDatabase.setMarks("hd5", String.valueOf(number));

        // Same pass rule as on timeout. With a threshold of 9, for example, scores 9 through 12
        // record "hd6" and 8 records nothing.
        if (number >= CommanClass.hiddencubeTotalNumber)
            localDatabase.setSatage("hd6");


        // Create custom dialog object
        final Dialog openDialog = new Dialog(this);

        // Include session_marks layout
        openDialog.setContentView(R.layout.session_marks);

        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        // Fixed total, as in timeOutPopup.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Equal and above share the body text and next label but use different headers. Below gets
        // the fail header, fail text and restart label.
        if (number == CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        // As in timeOutPopup, both outcomes navigate through nextActivityForCube with session
        // number 5 and false.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonFive.this, number, 5, false);
            }
        });

        openDialog.show();
    }


    /**
     * Picks the next screen directly. With an internet connection, a passing score opens SessonSix
     * and a failing one reopens SessonFive, each with CommanClass.time2_30minut as the "time"
     * extra, and this activity finishes. Without a connection it shows
     * CommanClass.interNetAlertDiloag and stays.
     */
    private void nextActivityFor(int number) {
        if (CommanClass.isInternet(this)) {
            // The same threshold as the popups, so a score that recorded stage "hd6" also moves
            // forward here.
            if (number >= CommanClass.hiddencubeTotalNumber) {
                Intent intent = new Intent(SessonFive.this, SessonSix.class);
                // onCreate reads this extra with getStringExtra and parses it as milliseconds, so
                // the value must be a numeric String. An extra of another type is read as null,
                // and the next screen falls back to three minutes.
                intent.putExtra("time", CommanClass.time2_30minut);
                startActivity(intent);
                // finish drops this screen so back does not return to the ended quiz.
                finish();
            } else {
                // A failing score restarts this same quiz as a fresh activity, with the score back
                // at 0 and a new countdown.
                Intent intent = new Intent(SessonFive.this, SessonFive.class);
                intent.putExtra("time", CommanClass.time2_30minut);
                startActivity(intent);
                finish();
            }
        } else {
            // Nothing is started without a connection, and the user stays on this screen with the
            // alert.
            CommanClass.interNetAlertDiloag(SessonFive.this);
        }

    }


}
