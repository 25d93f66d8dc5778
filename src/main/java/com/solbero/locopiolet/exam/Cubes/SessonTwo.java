/*
 * Runs a timed twelve-question picture quiz in which each question row offers six image options
 * and exactly one of them scores. init looks up every view and routes all taps to onClick. onClick
 * marks the tapped image right or wrong, plays the matching sound, passes that row's container to
 * CommanClass.disable, and adds one to the shared score field number on a correct pick. A
 * CountDownTimer started in onCreate shows the time left, and the score reaches a results dialog
 * either when the timer ends (timeOutPopup) or when Submit is pressed (sessionpopup). Both dialogs
 * store the score under "hd2" in LocalDatabase, set stage "hd3" once the score reaches
 * CommanClass.hiddencubeTotalNumber, and call CommanClass.nextActivityForCube when OK is tapped.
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
 * Implements View.OnClickListener itself, so the Submit button and all 72 option images (12 rows
 * of 6) share one onClick. That method tells the views apart only by comparing references against
 * these fields.
 */
public class SessonTwo extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    /**
     * Option images named iv_<question>_<option>, covering questions 1 to 12 and options a to f.
     * onClick pairs every iv_N_* image with the container llAnsN. Adding or removing an option
     * means changing this declaration, the lookup and listener lines in init, and a branch in
     * onClick.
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
     * Holds the launching Intent. onCreate reads its "time" extra to size the countdown.
     */
    Intent i;
    Button btSubmit;
    /**
     * Per-question containers. After any pick in row N, onClick passes llAnsN to
     * CommanClass.disable. The index must match the iv_N_* images of the same row.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6, llAns7, llAns8, llAns9, llAns10, llAns11, llAns12;
    /**
     * Container for the whole quiz. Both result dialogs pass it to CommanClass.disable before they
     * open.
     */
    LinearLayout llParent;
    TextView tvCounter;
    /**
     * Created and started at the end of onCreate. It is cancelled by sessionpopup and by
     * onDestroy, so its onFinish only reaches timeOutPopup if neither of those ran first.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Countdown length in milliseconds. It is parsed from the "time" extra, or is 180000 (three
     * minutes) when that extra is absent.
     */
    long durationMillis;
    /**
     * Both players are created in onCreate, started on each answer, and released in onDestroy.
     * They must not be started after onDestroy.
     */
    MediaPlayer wrongSound;
    MediaPlayer rightSound;
    /**
     * Running count of correct picks, starting at 0. Only the twelve correct-option branches
     * increase it, and nothing decreases it, so it reaches 12 when every correct image has been
     * tapped once. The timer and Submit paths pass its current value into the dialogs.
     */
    int number = 0;
    /**
     * Created in init and used by both result dialogs to store marks and stage.
     */
    LocalDatabase localDatabase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before showAdds and init, because both call findViewById on
        // views that exist only in this layout.
        setContentView(R.layout.session_two);
        showAdds();
        // init must run before the timer is built, because the dialogs reached from the timer use
        // llParent and localDatabase, which init assigns.
        init();
        i = getIntent();
        // The extra is read as a String. A present value has to be a plain decimal number of
        // milliseconds, or Long.parseLong throws NumberFormatException and onCreate fails.
        String val = i.getStringExtra("time");
        if (val != null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        } else {
            // Fallback of 180000 ms, which is 3 minutes, used when the launching Intent carries no
            // "time" extra.
            durationMillis = 180000L;
        }
        // tvCounter has to be assigned before start() below, because every onTick call writes into
        // it.
        tvCounter = (TextView) findViewById(R.id.counter);
        // Both sounds are loaded once here and reused on every answer, rather than being created
        // per tap.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Counts down durationMillis in 1000 ms steps, so onTick runs roughly once per second.
        // start() is chained on the end, so the countdown begins as soon as onCreate reaches this
        // line.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes come from the whole minutes left, and seconds are the total seconds
                // minus those minutes. For example, 125000 ms gives 2 minutes and 125 − 120 = 5
                // seconds, shown as "Time 2:5 ". Neither part is zero-padded, and a trailing space
                // is included.
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The final text uses a different format ("Time: 0") from the per-tick text.
                tvCounter.setText("Time: 0");
                // Passes whatever score has built up. Rows that were never answered simply add
                // nothing.
                timeOutPopup(number);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from running against a destroyed activity, for
        // example opening timeOutPopup after leaving the screen. The players are released
        // afterwards, and any later start() on them is not allowed.
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    public void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar() returns this toolbar only after setSupportActionBar, so the three
        // calls below depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the normal back handling first and then finish(), so the activity is closed
                // either way.
                onBackPressed();
                finish();
            }
        });
        // Each option image is looked up by an id with the same name. A missing id would leave the
        // field null, and the setOnClickListener calls further down would throw.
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

        // Bound to this activity. It is only used later, when a result dialog saves the score.
        localDatabase = new LocalDatabase(this);

        // llParent and the twelve llAns containers come from the same layout and are only used as
        // arguments to CommanClass.disable.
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

        // From here on, every option image and the Submit button send their taps to this
        // activity's onClick. A view registered here with no matching branch in onClick would do
        // nothing when tapped.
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
        // Correct options per question: 1a, 2a, 3c, 4d, 5c, 6d, 7e, 8a, 9e, 10d, 11b, 12b. Each of
        // those branches shows iv_right, adds one to number and plays rightSound. Every other
        // option shows iv_wrongp and plays wrongSound. onClick keeps no record of which rows are
        // answered, so any limit of one pick per row comes from the CommanClass.disable call on
        // that row's container.
        if (v == iv_1_a) {
            iv_1_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            // The score changes only here and in the other eleven correct branches. Moving the
            // correct mark to another option means moving this increment and the iv_right image
            // together.
            number = number + 1;
            rightSound.start();
        } else if (v == iv_1_b) {
            // A wrong pick changes only the image and the sound. The score stays the same, so a
            // wrong answer costs nothing beyond spending the row.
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
            number = number + 1;
            rightSound.start();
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
            iv_3_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns3);
            number = number + 1;
            rightSound.start();
        } else if (v == iv_3_d) {
            iv_3_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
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
            iv_4_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns4);
            number = number + 1;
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
            iv_5_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns5);
            number = number + 1;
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
            number = number + 1;
            rightSound.start();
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
            number = number + 1;
            rightSound.start();
        } else if (v == iv_7_f) {
            iv_7_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();

        } else if (v == iv_8_a) {
            iv_8_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            number = number + 1;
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
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        } else if (v == iv_9_e) {
            iv_9_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            number = number + 1;
            rightSound.start();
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
            iv_10_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            number = number + 1;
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
            iv_11_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            number = number + 1;
            rightSound.start();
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
            iv_12_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            number = number + 1;
            rightSound.start();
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
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();

        } else if (v == btSubmit) {
            // Hands over the score at the moment Submit is pressed. sessionpopup cancels the
            // timer, so the timeout dialog does not appear as well.
            sessionpopup(number);
        }
    }

    private void showAdds() {
        // The ad view comes from the session_two layout, which is why showAdds runs after
        // setContentView. The shared AppController.bannerAdRequest is loaded into it.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    private void timeOutPopup(final int number) {
        // The score is saved as a string under "hd2" before the dialog appears, so it is stored
        // even if OK is never tapped. The same key is written again on each attempt.
        localDatabase.setMarks("hd2", String.valueOf(number));
        // Uses >=, so a score exactly equal to CommanClass.hiddencubeTotalNumber also records
        // stage "hd3". A lower score leaves the stored stage as it was.
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd3");
        }
        // Passes the whole quiz container to CommanClass.disable, the same call onClick uses on
        // single rows, before the result dialog opens.
        CommanClass.disable(llParent);

        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Only touches outside the dialog are blocked from closing it. Whether the back key can
        // cancel it follows the Dialog default, because setCancelable is not called here.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // The total is the fixed text "12", which matches the twelve question rows. It is not
        // taken from hiddencubeTotalNumber.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // The three branches cover equal, above and below the threshold, so exactly one runs.
        // Equal and above differ only in the title string (header8 versus header9). Below shows
        // the fail title and restart text. Every case sets the header to the time_out string.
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
            // Only the label changes for a failing score. The OK handler below is the same for
            // every branch.
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before navigating, so it is not left attached to an
                // activity that nextActivityForCube may replace. The score and the fixed arguments
                // 2 and false are passed as they stand.
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonTwo.this, number, 2, false);
            }
        });
        openDialog.show();

    }

    private void sessionpopup(final int number) {
        // Cancelling first stops onFinish from later firing timeOutPopup and opening a second
        // dialog over this one.
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        // Same "hd2" save and ">= threshold means stage hd3" rule as timeOutPopup. A score
        // submitted early is therefore judged exactly like one recorded on timeout.
        localDatabase.setMarks("hd2", String.valueOf(number));
        if (number >= CommanClass.hiddencubeTotalNumber) {
            localDatabase.setSatage("hd3");
        }
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        // As in timeOutPopup, the total shown is the literal "12" and the score is the value
        // passed in.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // In this dialog the result string goes into tvHeader and the explanatory text into
        // tvTitle, the reverse of timeOutPopup, where tvTitle holds the result and tvHeader reads
        // time out. tvTitle's visibility is not set here, so it stays as the session_marks layout
        // defines it.
        if (number == CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number > CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if (number < CommanClass.hiddencubeTotalNumber) {
            // A failing score gets both the fail header and the fail text, plus restart wording on
            // the button.
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
                // Navigation is identical to the timeout path. Only the dialog texts tell the two
                // endings apart.
                CommanClass.nextActivityForCube(SessonTwo.this, number, 2, false);
            }
        });
        openDialog.show();
    }

    /**
     * Chooses the next screen from the score. At or above CommanClass.hiddencubeTotalNumber it
     * opens SessonThree, otherwise it opens a fresh SessonTwo. Both carry CommanClass.time3minut
     * as the "time" extra, and this activity is finished.
     */
    private void nextActivityFor(int number) {
        // Navigation only happens when CommanClass.isInternet reports a connection. Otherwise
        // CommanClass.interNetAlertDiloag is shown and this screen stays open.
        if (CommanClass.isInternet(SessonTwo.this)) {
            Intent i;
            // Uses the same >= rule as the "hd3" stage write, so a score equal to the threshold
            // moves forward.
            if (number >= CommanClass.hiddencubeTotalNumber) {
                i = new Intent(SessonTwo.this, SessonThree.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
                // finish() removes this quiz from the back stack, so going back from the next
                // screen does not return to a quiz that is already scored.
                finish();
            } else {
                // A retry starts a new SessonTwo instance, which begins again with number at 0 and
                // a new timer read from the "time" extra.
                i = new Intent(SessonTwo.this, SessonTwo.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
                finish();
            }
        } else {
            CommanClass.interNetAlertDiloag(SessonTwo.this);
        }
    }
}
