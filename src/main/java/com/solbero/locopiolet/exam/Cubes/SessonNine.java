/*
 * Runs one timed quiz screen of twelve rows, each with six tappable images, and exactly one image
 * per row scores as right. onCreate builds the screen, loads a banner ad, wires every image and
 * the submit button to onClick, then starts a countdown whose length comes from the launching
 * intent. Each tap marks the picked image right or wrong, plays the matching sound, passes that
 * row's layout to CommanClass.disable, and adds one to the shared counter number when the pick is
 * right. Pressing submit or letting the countdown run out stores number under "hd9" and records
 * stage "hd10" when number reaches CommanClass.hiddencubeTotalNumber. It then shows a result
 * dialog whose button passes control to CommanClass.nextActivityForCube.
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

/**
 * The activity is its own click listener, so a single onClick handles every tap by comparing the
 * clicked view with the fields that init fills.
 */
public class SessonNine extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Button btSubmit;
    /**
     * There are seventy-two answer images, six per row. The number in each name is the row and the
     * letter a to f is the position within that row. init fills each one, and onClick compares
     * them by reference.
     */
    ImageView iv_1_a, iv_1_b, iv_1_c, iv_1_d, iv_1_e, iv_1_f;
    ImageView iv_2_a, iv_2_b, iv_2_c, iv_2_d, iv_2_e, iv_2_f;
    ImageView iv_3_a, iv_3_b, iv_3_c, iv_3_d, iv_3_e, iv_3_f;
    ImageView iv_4_a, iv_4_b, iv_4_c, iv_4_d, iv_4_e, iv_4_f;
    ImageView iv_5_a, iv_5_b, iv_5_c, iv_5_d, iv_5_e, iv_5_f;
    ImageView iv_6_a, iv_6_b, iv_6_c, iv_6_d, iv_6_e, iv_6_f;
    ImageView iv_7_a, iv_7_b, iv_7_c, iv_7_d, iv_7_e, iv_7_f;
    ImageView iv_8_a, iv_8_b, iv_8_c, iv_8_d, iv_8_e, iv_8_f;
    ImageView iv_9_a, iv_9_b, iv_9_c, iv_9_d, iv_9_e, iv_9_f;
    ImageView iv_10_a, iv_10_b, iv_10_c, iv_10_d, iv_10_e, iv_10_f;
    ImageView iv_11_a, iv_11_b, iv_11_c, iv_11_d, iv_11_e, iv_11_f;
    ImageView iv_12_a, iv_12_b, iv_12_c, iv_12_d, iv_12_e, iv_12_f;

    /**
     * llAns1 to llAns12 are the row containers passed to CommanClass.disable after a pick in that
     * row. llParent is passed to it just before either result dialog opens.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12, llParent;
    /**
     * Running score. It starts at 0 and only the twelve right-answer branches of onClick add to
     * it, so picking each row's right image once gives 12. Its value is read when a result dialog
     * opens, whether from submit or from the timer's onFinish.
     */
    int number = 0;
    LocalDatabase localDatabase;
    TextView tvCounter;
    /**
     * Countdown length in milliseconds, set once in onCreate from the intent or from the default.
     */
    long durationMillis;
    Intent intent;
    /**
     * Kept as a field so onDestroy and sessionpopup can cancel it. Once cancelled, onFinish no
     * longer runs, so the time-out dialog cannot open later.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Both players are created once in onCreate and reused for every tap, then released in
     * onDestroy.
     */
    MediaPlayer rightSound;
    MediaPlayer wrongSound;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showAdds and init, because both look up views in it.
        setContentView(R.layout.session_nine);
        // Ad loading looks up only the ad view, so it does not depend on any field that init sets.
        showAdds();
        // init must run before the timer starts and before any tap can arrive. onClick compares
        // against the view fields it fills, and the timer's onFinish reaches localDatabase and
        // llParent through the result dialog.
        init();
        /*=================counter time link================*/
        intent = getIntent();
        // The "time" extra is expected to hold a decimal count of milliseconds as a string.
        // Long.parseLong throws NumberFormatException on anything else, which ends onCreate before
        // the timer is built.
        String val = intent.getStringExtra("time");
        if (val != null) {
            durationMillis = Long.parseLong(intent.getStringExtra("time"));
        } else {
            // With no extra, the default of 180000 ms gives a three-minute round.
            durationMillis = 180000;
        }

        // Looked up here rather than in init. It must be set before the timer starts, because
        // onTick writes to it every second.
        tvCounter = (TextView) findViewById(R.id.counter);
        /*==========sound==========*/
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        // Each sound is created once from a raw resource, and start() is called on it again for
        // every matching tap.
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        /*===========================counter run==========================*/
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the counter shows zero. The time-out dialog then opens
                // with whatever score number holds at that moment, including any rows left
                // unanswered.
                tvCounter.setText("Time: 0");
                timeOutPopup(number);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from running after the screen has gone, so no result
        // dialog is built on a destroyed activity.
        yourCountDownTimer.cancel();
        // Releasing both players frees their native resources. No tap can reach them after
        // onDestroy.
        rightSound.release();
        wrongSound.release();
    }

    public void init() {

        // Created first in init, so it is already set when a result dialog writes marks or stage,
        // even if the timer fires that dialog.
        localDatabase = new LocalDatabase(this);
        /*===============toolbar=================*/
        llParent = findViewById(R.id.ll_parent);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so the up arrow can show. The title is turned off, so
        // only the layout's own views label the screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow runs the normal back handling and then calls finish() directly. The
        // countdown is cancelled through onDestroy when the activity goes away.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        /*===========================cubes ===================================*/
        /*============1====================*/
        iv_1_a = (ImageView) findViewById(R.id.iv_1_a);
        iv_1_b = (ImageView) findViewById(R.id.iv_1_b);
        iv_1_c = (ImageView) findViewById(R.id.iv_1_c);
        iv_1_d = (ImageView) findViewById(R.id.iv_1_d);
        iv_1_e = (ImageView) findViewById(R.id.iv_1_e);
        iv_1_f = (ImageView) findViewById(R.id.iv_1_f);
        /*=========2=============*/
        iv_2_a = (ImageView) findViewById(R.id.iv_2_a);
        iv_2_b = (ImageView) findViewById(R.id.iv_2_b);
        iv_2_c = (ImageView) findViewById(R.id.iv_2_c);
        iv_2_d = (ImageView) findViewById(R.id.iv_2_d);
        iv_2_e = (ImageView) findViewById(R.id.iv_2_e);
        iv_2_f = (ImageView) findViewById(R.id.iv_2_f);
        /*=======3=============*/
        iv_3_a = (ImageView) findViewById(R.id.iv_3_a);
        iv_3_b = (ImageView) findViewById(R.id.iv_3_b);
        iv_3_c = (ImageView) findViewById(R.id.iv_3_c);
        iv_3_d = (ImageView) findViewById(R.id.iv_3_d);
        iv_3_e = (ImageView) findViewById(R.id.iv_3_e);
        iv_3_f = (ImageView) findViewById(R.id.iv_3_f);
        /*=========4===============*/
        iv_4_a = (ImageView) findViewById(R.id.iv_4_a);
        iv_4_b = (ImageView) findViewById(R.id.iv_4_b);
        iv_4_c = (ImageView) findViewById(R.id.iv_4_c);
        iv_4_d = (ImageView) findViewById(R.id.iv_4_d);
        iv_4_e = (ImageView) findViewById(R.id.iv_4_e);
        iv_4_f = (ImageView) findViewById(R.id.iv_4_f);
        /*=======================5===============*/
        iv_5_a = (ImageView) findViewById(R.id.iv_5_a);
        iv_5_b = (ImageView) findViewById(R.id.iv_5_b);
        iv_5_c = (ImageView) findViewById(R.id.iv_5_c);
        iv_5_d = (ImageView) findViewById(R.id.iv_5_d);
        iv_5_e = (ImageView) findViewById(R.id.iv_5_e);
        iv_5_f = (ImageView) findViewById(R.id.iv_5_f);
        /*======================6===============*/
        iv_6_a = (ImageView) findViewById(R.id.iv_6_a);
        iv_6_b = (ImageView) findViewById(R.id.iv_6_b);
        iv_6_c = (ImageView) findViewById(R.id.iv_6_c);
        iv_6_d = (ImageView) findViewById(R.id.iv_6_d);
        iv_6_e = (ImageView) findViewById(R.id.iv_6_e);
        iv_6_f = (ImageView) findViewById(R.id.iv_6_f);
        /*====================7==============*/
        iv_7_a = (ImageView) findViewById(R.id.iv_7_a);
        iv_7_b = (ImageView) findViewById(R.id.iv_7_b);
        iv_7_c = (ImageView) findViewById(R.id.iv_7_c);
        iv_7_d = (ImageView) findViewById(R.id.iv_7_d);
        iv_7_e = (ImageView) findViewById(R.id.iv_7_e);
        iv_7_f = (ImageView) findViewById(R.id.iv_7_f);
        /*===================8================*/
        iv_8_a = (ImageView) findViewById(R.id.iv_8_a);
        iv_8_b = (ImageView) findViewById(R.id.iv_8_b);
        iv_8_c = (ImageView) findViewById(R.id.iv_8_c);
        iv_8_d = (ImageView) findViewById(R.id.iv_8_d);
        iv_8_e = (ImageView) findViewById(R.id.iv_8_e);
        iv_8_f = (ImageView) findViewById(R.id.iv_8_f);
        /*==============9=====================*/
        iv_9_a = (ImageView) findViewById(R.id.iv_9_a);
        iv_9_b = (ImageView) findViewById(R.id.iv_9_b);
        iv_9_c = (ImageView) findViewById(R.id.iv_9_c);
        iv_9_d = (ImageView) findViewById(R.id.iv_9_d);
        iv_9_e = (ImageView) findViewById(R.id.iv_9_e);
        iv_9_f = (ImageView) findViewById(R.id.iv_9_f);
        /*======================10===============*/
        iv_10_a = (ImageView) findViewById(R.id.iv_10_a);
        iv_10_b = (ImageView) findViewById(R.id.iv_10_b);
        iv_10_c = (ImageView) findViewById(R.id.iv_10_c);
        iv_10_d = (ImageView) findViewById(R.id.iv_10_d);
        iv_10_e = (ImageView) findViewById(R.id.iv_10_e);
        iv_10_f = (ImageView) findViewById(R.id.iv_10_f);
        /*===================11=================*/
        iv_11_a = (ImageView) findViewById(R.id.iv_11_a);
        iv_11_b = (ImageView) findViewById(R.id.iv_11_b);
        iv_11_c = (ImageView) findViewById(R.id.iv_11_c);
        iv_11_d = (ImageView) findViewById(R.id.iv_11_d);
        iv_11_e = (ImageView) findViewById(R.id.iv_11_e);
        iv_11_f = (ImageView) findViewById(R.id.iv_11_f);
        /*==================12==================*/
        iv_12_a = (ImageView) findViewById(R.id.iv_12_a);
        iv_12_b = (ImageView) findViewById(R.id.iv_12_b);
        iv_12_c = (ImageView) findViewById(R.id.iv_12_c);
        iv_12_d = (ImageView) findViewById(R.id.iv_12_d);
        iv_12_e = (ImageView) findViewById(R.id.iv_12_e);
        iv_12_f = (ImageView) findViewById(R.id.iv_12_f);
        /*====================linear layout=================*/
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
        // The submit button opens the result dialog early, before the timer ends.
        btSubmit = (Button) findViewById(R.id.bt_submit);
        /********************LISTNER**********************/
        btSubmit.setOnClickListener(this);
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
        // Each branch checks one view by reference, so exactly one branch runs per tap, and the
        // order of the chain does not change the outcome. Every branch sets the picked image to
        // iv_right or iv_wrongp, passes that row's layout to CommanClass.disable and starts one
        // sound.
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
            iv_1_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_e) {
            // The right picks for rows 1 to 12 are e, e, d, d, e, c, f, d, a, d, d, c. To change a
            // row's answer, move the iv_right image, the number++ and rightSound together to the
            // other branch.
            iv_1_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            rightSound.start();
            number++;
        } else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_2_a) {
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
            iv_2_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_2_e) {
            iv_2_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns2);
            number++;
            rightSound.start();
        } else if (v == iv_2_f) {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        } else if (v == iv_3_a) {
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
            // Row 3 scores image d. Its other five branches only mark the image wrong and play the
            // wrong sound.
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
        } else if (v == iv_4_a) {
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
            // Row 4 also scores d. Row 8 uses the same position.
            iv_4_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns4);
            number++;
            rightSound.start();
        } else if (v == iv_4_e) {
            iv_4_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        } else if (v == iv_5_a) {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_b) {
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_c) {
            iv_5_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_d) {
            iv_5_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_e) {
            // Row 5 scores e, so rows 1, 2 and 5 share the same answer position.
            iv_5_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns5);
            rightSound.start();
            number++;
        } else if (v == iv_5_f) {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_6_a) {
            iv_6_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_b) {
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_c) {
            // Row 6 scores c, as row 12 does.
            iv_6_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns6);
            rightSound.start();
            number++;
        } else if (v == iv_6_d) {
            iv_6_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_e) {
            iv_6_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_f) {
            iv_6_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_7_a) {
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
            iv_7_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_e) {
            iv_7_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_7_f) {
            // Row 7 is the only row whose right image is the last one, f.
            iv_7_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            rightSound.start();
            number++;
        } else if (v == iv_8_a) {
            iv_8_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_b) {
            iv_8_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_c) {
            iv_8_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_d) {
            // Row 8 scores d. The sound starts before the count goes up, which makes no difference
            // because both happen within the same tap.
            iv_8_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            rightSound.start();
            number++;
        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_8_f) {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        } else if (v == iv_9_a) {
            // Row 9 is the only row whose right image is the first one, a.
            iv_9_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            rightSound.start();
            number++;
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
            iv_9_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_f) {
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_10_a) {
            iv_10_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_b) {
            iv_10_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_c) {
            iv_10_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_d) {
            // Row 10 scores d.
            iv_10_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            number++;
            rightSound.start();
        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_10_f) {
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        } else if (v == iv_11_a) {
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
            // Row 11 scores d, so four rows in all use d as their right answer.
            iv_11_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            rightSound.start();
            number++;
        } else if (v == iv_11_e) {
            iv_11_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_11_f) {
            iv_11_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        } else if (v == iv_12_a) {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_b) {
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_c) {
            // Row 12 scores c, the last right-answer branch. With one right pick in every row,
            // number reaches 12 here.
            iv_12_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            number++;
            rightSound.start();
        } else if (v == iv_12_d) {
            iv_12_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_e) {
            iv_12_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == btSubmit) {
            // Submit shows the result straight away with the current score. Rows need not all be
            // answered first, and an unanswered row simply adds nothing.
            sessionpopup(number);
        }
    }

    private void showAdds() {
        // Loads a banner into the layout's adView using the shared request held in
        // AppController.bannerAdRequest.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    // Time Out Poppup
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

    //==============time out popup result time up===========//
    private void timeOutPopup(final int number) {
        // Reached from the timer's onFinish. The score is stored before the dialog is built, so it
        // is saved even if the button is never pressed. For example, if
        // CommanClass.hiddencubeTotalNumber were 9, a score of 9 or more would also record stage
        // "hd10", while a score of 8 would store only the marks.
        localDatabase.setMarks("hd9", String.valueOf(number));
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd10");
        }
        // Here the whole screen's parent layout goes to CommanClass.disable, not a single row's
        // layout as onClick passes.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not dismiss it, so the button is the way forward from an
        // outside tap.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total is the fixed text "12", matching the twelve rows. number is shown beside it,
        // for example 7 against 12.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // The three comparisons with CommanClass.hiddencubeTotalNumber cover every int, so exactly
        // one branch runs. On this time-out path the header always shows the time_out string and
        // the title is made visible with a result text. A score below the threshold also switches
        // the button label to the restart text.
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
        // The button closes the dialog, then passes the score, the session number 9 and false to
        // CommanClass.nextActivityForCube. This screen does not call finish itself here.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonNine.this, number, 9, false);
            }
        });
        // The dialog is shown last, after its texts and listener are set, so it never appears
        // half-filled.
        openDialog.show();

    }

    /*================showing result=============*/
    private void sessionpopup(final int number) {
        // Cancelling first stops onFinish from opening the time-out dialog on top of this one if
        // time runs out while the result is showing.
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        // Storage matches the time-out path. Marks always go under "hd9", and stage "hd10" is
        // recorded only when the score reaches the threshold.
        localDatabase.setMarks("hd9", String.valueOf(number));
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd10");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // Same fixed total and shown score as the time-out dialog.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // Unlike the time-out path, the header carries the result text and the title carries an
        // explanation, and the title's visibility is left as the layout sets it. Below the
        // threshold, both use the fail strings and the button shows the restart text.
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
        // Same hand-off as on time-out: dismiss the dialog, then pass the score, session 9 and
        // false to CommanClass.nextActivityForCube.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonNine.this, number, 9, false);
            }
        });
        // Because the timer was cancelled at the top, this is the only result dialog this screen
        // opens once submit is pressed.
        openDialog.show();
    }

}
