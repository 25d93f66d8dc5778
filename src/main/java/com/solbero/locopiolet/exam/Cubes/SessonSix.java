/*
 * Runs one timed hidden-cube quiz screen of twelve rows, each with six image options labelled a to
 * f, of which exactly one per row is treated as right in the click handler. onCreate inflates the
 * layout, loads the banner ad, binds every view in init, then starts a countdown whose length
 * comes from the "time" extra or defaults to three minutes. Each tap on an option swaps that image
 * to a right or wrong mark, plays a sound, passes the row container to CommanClass.disable and,
 * for the right option, adds one to the shared score in number. The score reaches one of two
 * dialogs: sessionpopup when Submit is tapped, or the int overload of timeOutPopup when the
 * countdown finishes. Both dialogs store the score under key hd6, record stage hd7 when it reaches
 * CommanClass.hiddencubeTotalNumber, and hand off to CommanClass.nextActivityForCube, while
 * onDestroy cancels the timer and releases both sound players.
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
 * Activity that is itself the single click listener for all 72 option images and the Submit
 * button, so onClick tells the views apart by comparing references.
 */
public class SessonSix extends AppCompatActivity implements View.OnClickListener {
    /**
     * Root layout of the quiz; both result dialogs pass it to CommanClass.disable once the score
     * is final.
     */
    LinearLayout llParent;
    Toolbar toolbar;
    /**
     * Option images for row 1, options a to f; init binds each to the id of the same name and
     * registers this activity as its listener, and rows 2 to 12 below follow the same pattern.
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
    /**
     * Row 12 is the last row; the result dialogs show 12 as the total, one point per row.
     */
    ImageView iv_12_a, iv_12_b, iv_12_c, iv_12_d, iv_12_e, iv_12_f;


    //linear layout for answer
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5,
            llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12;

    /**
     * Submit button; a tap ends the quiz before the timer runs out, through sessionpopup.
     */
    Button btSubmit;
    /**
     * Intent that started this screen, kept so onCreate can read the "time" extra from it.
     */
    Intent i;
    /**
     * Created in init; both result dialogs write the score and, on a pass, the next stage through
     * it.
     */
    LocalDatabase localDatabase;
    //countable ans
    int number = 0;

    //sound
    MediaPlayer rightSound, wrongSound;

    /**
     * Shows the remaining time and is rewritten on each tick of the countdown.
     */
    TextView tvCounter;
    /**
     * Countdown length in milliseconds, taken from the "time" extra or set to 180000 (three
     * minutes) when the extra is absent.
     */
    long durationMillis;
    /**
     * Kept as a field so that sessionpopup and onDestroy can cancel it before it reaches onFinish.
     */
    CountDownTimer yourCountDownTimer;


    /**
     * Order matters here: setContentView must come before showAdds and init, since both look up
     * views in the inflated layout, and tvCounter and the two sound players must exist before the
     * timer starts ticking or a right or wrong tap can play a sound.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_six);
        showAdds();
        init();
        i = getIntent();
        // The extra must be a decimal string of milliseconds; Long.parseLong throws
        // NumberFormatException on anything else, such as "2m" or an empty string.
        String val = i.getStringExtra("time");
        if (val != null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // With no extra the quiz runs for 180000 ms, which the formatter below shows as "Time
            // 3:0 " at the full duration.
            durationMillis = 180000L;
        }
        tvCounter = (TextView) findViewById(R.id.counter);
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Ticks every 1000 ms; start() is chained onto the constructor so the countdown begins as
        // soon as the screen is created.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes are the whole minutes left and seconds are the remainder: for 125000 ms,
                // toMinutes gives 2 and toSeconds gives 125, so 125 - 120 = 5 and the text reads
                // "Time 2:5 ", with no zero padding on the seconds.
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Runs only if neither sessionpopup nor onDestroy has cancelled the timer; it passes
            // the score collected so far to the int overload of timeOutPopup, so rows left
            // unanswered simply add nothing.
            public void onFinish() {
                tvCounter.setText("Time: 0");
                timeOutPopup(number);
            }
        }.start();


    }

    /**
     * Cancelling the timer stops onFinish from building a dialog for a screen that is already
     * gone; releasing the players frees their native resources, and after release neither may be
     * started again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Binds every view and registers the listeners; it must run after setContentView, and the
     * result dialogs depend on the localDatabase and llParent fields it sets.
     */
    public void init() {
        localDatabase = new LocalDatabase(this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);

        //init toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here, which is what gives the getSupportActionBar
        // calls below something to configure: the up arrow is shown and the title is hidden.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Leaving through the up arrow goes through onBackPressed and finish only, so no score is
        // written and neither result dialog is shown.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();

            }
        });
        // Row 1 options; every id matches its field name, so rows 2 to 12 below repeat the same
        // mapping.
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

        //linear layout for ans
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
        // Submit shares this activity's onClick with all the option images and is matched last in
        // its chain.
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

        // Each of the 72 option images uses this activity as its listener; an image left out here
        // would stay inert, since onClick is the only handler that scores a tap.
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
     * Identifies the tapped view by reference in one long if-else chain. Every option branch marks
     * its own image, passes its row layout to CommanClass.disable and plays a sound, and only the
     * single right option of each row also adds 1 to number. Right options are: row 1 b, 2 b, 3 d,
     * 4 e, 5 b, 6 d, 7 e, 8 e, 9 d, 10 e, 11 d, 12 e.
     */
    @Override
    public void onClick(View v) {
        // Wrong option: only the tapped image changes to iv_wrongp, and the right option of the
        // row is not revealed.
        if (v == iv_1_a) {
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        } else if (v == iv_1_b) {
            iv_1_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            rightSound.start();
            // Score step; with one right option per row, answering all twelve rows correctly once
            // each gives a score of 12.
            number++;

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
            iv_2_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();

        } else if (v == iv_2_b) {
            iv_2_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns2);
            rightSound.start();
            number++;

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
            iv_3_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns3);
            // In row 3 the score is raised before the sound starts, unlike rows 1 and 2; the order
            // has no effect on the score.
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
            iv_4_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();

        } else if (v == iv_4_e) {
            iv_4_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns4);
            rightSound.start();
            number++;

        } else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();

        } else if (v == iv_5_a) {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();

        } else if (v == iv_5_b) {
            iv_5_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns5);
            rightSound.start();
            number++;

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
            iv_6_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();

        } else if (v == iv_6_d) {
            iv_6_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns6);
            rightSound.start();
            number++;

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
            iv_7_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            number++;
            rightSound.start();

        } else if (v == iv_7_f) {
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();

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
            iv_8_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();

        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            number++;
            rightSound.start();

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
            iv_9_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();

        } else if (v == iv_9_d) {
            iv_9_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            rightSound.start();
            number++;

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
            iv_10_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();

        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            rightSound.start();
            number++;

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
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();

        } else if (v == iv_12_d) {
            iv_12_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();

        } else if (v == iv_12_e) {
            iv_12_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            rightSound.start();
            number++;

        } else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();

        } else if (v == btSubmit) {

            // Submit reads the score as it stands at the moment of the tap, so submitting early
            // after 5 right rows passes 5.
            sessionpopup(number);


        }
    }

    /**
     * Loads the banner with the shared request held in AppController; it needs the layout to be
     * set already, which onCreate does first.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Plain time-out notice with a single OK view that only dismisses it; it stores no score and
     * starts nothing.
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
     * Called from the timer's onFinish with the final score; it saves the score, may unlock the
     * next stage, blocks the quiz through llParent and shows the marks dialog with the time-out
     * header, and needs no cancel since the timer has already finished.
     */
    private void timeOutPopup(final int number) {
        // The score is stored as a string under key hd6 whatever its value, before any comparison
        // with the threshold.
        localDatabase.setMarks("hd6", String.valueOf(number));
        // Pass test against CommanClass.hiddencubeTotalNumber: if that threshold were 9, a score
        // of 9 or 10 would write stage hd7 and a score of 8 would leave the stage as it was.
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd7");
        }
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Touches outside the dialog do not dismiss it, which keeps the OK view as the way on to
        // the hand-off below.
        openDialog.setCanceledOnTouchOutside(false);
        final TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        final TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        final TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);

        final TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total shown is the fixed number of rows and does not follow the pass threshold used
        // in the comparisons below.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // The three branches cover every score relative to the threshold: equal and above differ
        // only in the title string, and below shows the fail title and the restart label instead
        // of next.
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

        // Dismisses first, then passes this activity, the score, session number 6 and false to
        // CommanClass.nextActivityForCube; number is final, so the listener keeps the score as it
        // was when the dialog was built.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonSix.this, number, 6, false);
            }
        });

        openDialog.show();

    }


    /**
     * Submit path: it cancels the timer first so that onFinish cannot open a second marks dialog
     * later, then does the same save, threshold check and block as the time-out path.
     */
    private void sessionpopup(final int number) {
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        localDatabase.setMarks("hd6", String.valueOf(number));
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd7");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        final TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        final TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        final TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        final TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // Unlike the time-out dialog, the result string goes into tvHeader and tvTitle gets the
        // body text, and tvTitle keeps whatever visibility the layout gives it.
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

        // Same hand-off as in the time-out dialog, so both endings lead to the same next step for
        // a given score.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonSix.this, number, 6, false);
            }
        });

        openDialog.show();

    }

    /**
     * Picks the next screen itself: with a connection, a score at or above the threshold starts
     * SessonSeven with time2minut and a lower score restarts this screen with time2_30minut;
     * without a connection only the alert is shown and this screen stays open.
     */
    private void nextActivityFor(int number) {
        if (CommanClass.isInternet(this)) {

            if (number >= CommanClass.hiddencubeTotalNumber) {
                Intent i = new Intent(this, SessonSeven.class);
                i.putExtra("time", CommanClass.time2minut);
                startActivity(i);
                // finish removes this instance so the back stack does not keep the finished quiz
                // under the next one.
                finish();
            } else {

                Intent i = new Intent(this, SessonSix.class);
                // onCreate of this screen reads the extra with getStringExtra and Long.parseLong,
                // so it must be put as a String of digits giving milliseconds; any other type
                // leaves getStringExtra with null and the 180000 ms default applies.
                i.putExtra("time", CommanClass.time2_30minut);
                startActivity(i);
                finish();
            }
        } else {

            // No connection: nothing is started or finished, so the quiz screen stays behind the
            // alert.
            CommanClass.interNetAlertDiloag(this);
        }
    }
}
