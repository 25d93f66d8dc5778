/*
 * Runs a timed test of twelve rows, each offering six image choices of which exactly one is scored
 * as correct. onCreate loads a banner ad, binds every view through init and starts a countdown;
 * every tap then lands in onClick, which marks the tapped image, plays a sound, hands the row's
 * container to CommanClass.disable and, for the correct image only, increments the shared number
 * field. The Submit button or the countdown running out both lead to a result dialog that stores
 * number in LocalDatabase under "hd10". That dialog also records stage "hd11" when the score
 * reaches CommanClass.hiddencubeTotalNumber. Its OK button hands control to
 * CommanClass.nextActivityForCube with the score and the value 10.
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
 * Implements View.OnClickListener itself, so one onClick method serves the Submit button and all
 * seventy-two choice images, telling them apart by reference.
 */
public class SessonTen extends AppCompatActivity implements View.OnClickListener {
    Button btSubmit;
    /**
     * In each of these fields the digit is the row (question) and the letter a to f is the choice
     * within that row. All seventy-two are bound in init and compared by reference in onClick.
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
     * Running count of correct picks. Only the correct branch of each row in onClick increments
     * it, and it is never reset in this class, so it holds the score for the life of this activity
     * instance. Both result dialogs receive its value.
     */
    int number = 0;
    /**
     * llAns1 to llAns12 are the containers of the twelve rows, passed to CommanClass.disable after
     * a pick in that row; llParent is the whole screen's container, passed to the same call when a
     * result dialog opens.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12, llParent;
    Toolbar toolbar;
    LocalDatabase localDatabase;
    /**
     * Created in onCreate and released in onDestroy, so they are usable only between those two
     * callbacks.
     */
    MediaPlayer rightSound, wrongSound;
    TextView tvCounter;
    /**
     * Kept in a field so that sessionpopup and onDestroy can cancel it; otherwise onFinish could
     * still fire after a submit or after the screen is gone.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Total length of the countdown in milliseconds, taken from the "time" extra or defaulting to
     * 180000 (three minutes).
     */
    long durationMillis;
    /**
     * The launching Intent, read once in onCreate for the optional "time" extra.
     */
    Intent i;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showAdds and init, because both look up views in this layout and
        // findViewById finds nothing before it is set.
        setContentView(R.layout.session_ten);
        showAdds();
        init();
        i = getIntent();
        // The extra is a decimal string of milliseconds, for example "120000" for a two-minute
        // test. A non-numeric string makes Long.parseLong throw NumberFormatException, which would
        // stop onCreate before the timer starts.
        if (i.getStringExtra("time") != null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            durationMillis = 180000;
        }
        // Bound here rather than in init, and before the timer is created, because onTick writes
        // to it on every tick.
        tvCounter = findViewById(R.id.counter);
        // Both players are prepared once and reused for every tap, instead of creating a player
        // per click.
        rightSound = MediaPlayer.create(SessonTen.this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(SessonTen.this, R.raw.wrongsound);
        // Ticks once per second. The total comes from durationMillis, so a smaller "time" extra
        // gives a shorter test.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            // Formats the remaining time as minutes and leftover seconds without zero padding. For
            // 125000 ms, toMinutes gives 2 and toSeconds gives 125; 125 minus 2 * 60 leaves 5, so
            // the text is "Time 2:5 ".
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Runs only if the timer was not cancelled first. It passes the current score to the
            // result dialog with the time-out wording, so a timed-out test is still scored and
            // saved.
            public void onFinish() {
                tvCounter.setText("Time: 0");
                timeOutPopup(number);
            }
        }.start();
    }

    /**
     * Cancelling before releasing matters. A pending tick or onFinish would otherwise touch views
     * and open a dialog on an activity that is being torn down, and the players hold native
     * resources until release is called.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Sets up the toolbar and binds and wires every view. It runs from onCreate after
     * setContentView, and before any click can arrive, because onClick compares the clicked view
     * against the fields filled here.
     */
    public void init() {
        localDatabase = new LocalDatabase(this);
        llParent = findViewById(R.id.ll_parent);
        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar has to come first; getSupportActionBar returns the bar installed by
        // this call, and the three calls below act on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Hides the title so the toolbar shows only the navigation icon.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tapping the navigation icon runs the normal back handling and then finishes this
        // activity explicitly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Each lookup relies on the session_ten layout defining these ids with ImageView types; a
        // missing id leaves the field null, and the setOnClickListener calls below would then
        // throw NullPointerException.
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
        // Each row container groups the six images of one question, so disabling the container
        // treats the row as one unit.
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
        // Every clickable view registers this activity as its listener, so all taps funnel into
        // the single onClick below.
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

    /**
     * Dispatches by view identity in one long if-else chain, so at most one branch runs per tap.
     * The answer key lives in which branch uses iv_right and increments number: row 1 a, 2 a, 3 d,
     * 4 d, 5 f, 6 c, 7 b, 8 a, 9 c, 10 d, 11 b, 12 d. Changing a correct answer means moving both
     * the iv_right image and the number++ to another branch of that row.
     */
    @Override
    public void onClick(View v) {
        if (v == iv_1_a) {
            // Correct branch for row 1. It marks the image, disables the row, counts the point and
            // plays the right sound. The relative order of number++ and the sound call varies
            // between rows but does not change the result.
            iv_1_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            number++;
            rightSound.start();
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
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_2_a) {
            iv_2_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns2);
            rightSound.start();
            number++;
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
            iv_2_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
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
            // Correct branch for row 3. A change to this row's answer key must move this iv_right
            // and the number++ together.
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
            // Row 4 uses the same letter, d, as row 3 for its correct choice.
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
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_f) {
            // Row 5 is the only row whose correct choice is the last image, f.
            iv_5_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns5);
            rightSound.start();
            number++;
        } else if (v == iv_6_a) {
            iv_6_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_b) {
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        } else if (v == iv_6_c) {
            // Correct branch for row 6, choice c.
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
            // Correct branch for row 7, choice b.
            iv_7_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            rightSound.start();
            number++;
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
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        } else if (v == iv_8_a) {
            // Correct branch for row 8, choice a.
            iv_8_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            rightSound.start();
            number++;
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
        } else if (v == iv_9_a) {
            iv_9_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_b) {
            iv_9_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_c) {
            // Correct branch for row 9, choice c.
            iv_9_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            number++;
            rightSound.start();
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
            // Correct branch for row 10, choice d.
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
            // Correct branch for row 11, choice b.
            iv_11_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            rightSound.start();
            number++;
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
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_d) {
            // Correct branch for row 12, choice d. This is the last point that can be added to
            // number before the result dialogs read it.
            iv_12_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            rightSound.start();
            number++;
        } else if (v == iv_12_e) {
            iv_12_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == btSubmit) {
            sessionpopup(number);
        }
    }

    /**
     * Loads a banner into the adView in the current layout using the shared request held by
     * AppController. It runs right after setContentView, because the AdView must already be in the
     * view tree to be found.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Shows the time_out_popup layout with an OK text that only dismisses the dialog. It does not
     * save the score or move to another screen, unlike the one-argument overload below.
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
     * Called from the timer's onFinish with the score. The parameter is final so the OK listener
     * below can capture it, and it shadows the field of the same name, so everything here uses the
     * value passed in.
     */
    private void timeOutPopup(final int number) {
        // Saves the score as a string under the "hd10" key before any UI work, so the result is
        // stored even if the dialog is later dismissed without tapping OK.
        localDatabase.setMarks("hd10", String.valueOf(number));
        // The threshold check uses greater-or-equal. Meeting the total exactly records stage
        // "hd11" just as exceeding it does; below it, no stage is written here.
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd11");
        }
        // Applies CommanClass.disable to the whole screen's container so that every row and the
        // Submit button are covered once the result shows.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Prevents a stray tap outside the dialog from closing it; the OK button is the intended
        // way onward.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total shown is the literal "12", the count of rows in this screen, and is not read
        // from CommanClass.hiddencubeTotalNumber.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // The three comparisons cover every integer, so exactly one branch runs. For example, a
        // score of 7 against a threshold of 9 takes the last branch with the fail title and the
        // restart label, while a score of 9 takes the first. In all three the header reads
        // time_out and only the title text differs.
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
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Passes the captured score, the value 10 and false to
                // CommanClass.nextActivityForCube, which chooses the next screen; the dialog is
                // dismissed first so it does not stay attached to this activity.
                CommanClass.nextActivityForCube(SessonTen.this, number, 10, false);
            }
        });
        openDialog.show();
    }

    /**
     * Submit path. It matches the time-out dialog in saving and navigation, but first cancels the
     * countdown so onFinish cannot later open a second result dialog or save the score again.
     */
    private void sessionpopup(final int number) {
        yourCountDownTimer.cancel();
        // The screen is disabled before anything is saved or shown, so taps between here and the
        // dialog appearing have no effect on the rows.
        CommanClass.disable(llParent);
        localDatabase.setMarks("hd10", String.valueOf(number));
        // Same rule as on time-out: a score at or above CommanClass.hiddencubeTotalNumber records
        // stage "hd11".
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd11");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // Unlike the time-out version, the outcome text goes into tvHeader and a message into
        // tvTitle, and tvTitle is not made visible here, so its visibility is whatever the
        // session_marks layout gives it.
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
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Navigation is identical to the time-out path, so the next screen depends only on
                // the score and the arguments, not on whether the test was submitted or timed out.
                CommanClass.nextActivityForCube(SessonTen.this, number, 10, false);
            }
        });
        openDialog.show();
    }
}
