/*
 * Runs a timed twelve-question picture quiz on one screen and records its score. init connects six
 * image choices per question, each question with its own answer row, plus a submit button, all to
 * onClick. onClick marks the tapped choice right or wrong, plays a sound, hands that question's
 * row to CommanClass.disable, and adds one to the shared counter number on a correct pick. A
 * CountDownTimer started in onCreate ends the round through timeOutPopup, and the submit button
 * ends it through sessionpopup. Both save number under "hd8", may set the stage to "hd9", and show
 * a score dialog whose button calls CommanClass.nextActivityForCube.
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

public class SessonEight extends AppCompatActivity implements View.OnClickListener {
    /**
     * One view per choice: the number is the question (1 to 12) and the letter is the choice (a to
     * f). Each is looked up in init and compared by reference in onClick, so a new choice needs a
     * field, a lookup, a listener and a branch.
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
     * llAns1 to llAns12 are the answer rows, one per question, passed to CommanClass.disable once
     * a choice in that question is tapped. llParent is the whole quiz area, passed to the same
     * call when either score dialog opens.
     */
    LinearLayout llAns1, llAns2, llAns3, llAns4, llAns5, llAns6,
            llAns7, llAns8, llAns9, llAns10, llAns11, llAns12, llParent;
    Button btSubmit;
    LocalDatabase localDatabase;
    Toolbar toolbar;
    TextView tvCounter;
    /**
     * Kept as a field so onDestroy and sessionpopup can cancel it; its onFinish opens the time-out
     * dialog.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Round length in milliseconds: the "time" intent extra parsed as a long, or 180000 (three
     * minutes) when that extra is absent.
     */
    long durationMillis;
    Intent i;
    /**
     * Created once in onCreate and reused for every tap; onDestroy releases both.
     */
    MediaPlayer rightSound,wrongSound;
    /**
     * Count of correct picks so far, raised only in the correct branch of each question in onClick
     * and read when either popup opens.
     */
    int number=0;
    /**
     * Order matters here: setContentView must run before showAdds and init, since both look up
     * views in the layout, and tvCounter and the two sounds must exist before the timer starts
     * ticking.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_eight);
        showAdds();
        //initialize fields
        init();
        i=getIntent();
        // The extra is read as a string, so it must hold digits only; Long.parseLong throws
        // NumberFormatException on anything else, while a missing extra falls back to the default
        // below.
        String val=i.getStringExtra("time");
        if (val != null){
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        }else
        {
            durationMillis=180000;
        }
        tvCounter=(TextView)findViewById(R.id.counter);
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Ticks once a second from durationMillis down to zero; each tick rewrites the counter,
        // and the end of the count hands the current score to the time-out dialog.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are whole minutes left and seconds are the remainder after removing
                // them. For 125000 ms left, toMinutes gives 2 and toSeconds gives 125 minus 120,
                // so the text reads "Time 2:5 " with the seconds not zero-padded.
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            @Override
            public void onFinish() {
                // Reached only if the timer was not cancelled first, so a round submitted before
                // time runs out never gets here.
                tvCounter.setText("Time: 0");
                timeOutPopup(number);
            }
        }.start();
    }
    /**
     * Cancelling here keeps onFinish from opening a dialog on an activity that is being destroyed;
     * the two players are released because each holds native audio resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Looks up and connects every view; it relies on setContentView having already run, since each
     * findViewById reads the inflated session_eight layout.
     */
    public void init() {
        localDatabase=new LocalDatabase(this);
        llParent=(LinearLayout)findViewById(R.id.ll_parent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar was called
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow runs the back handling and then finish, so the screen closes
        // without saving a score or showing a dialog.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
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
        btSubmit=(Button)findViewById(R.id.bt_submit);
        // The activity is the single listener for the submit button and all seventy-two choices;
        // onClick tells them apart by reference.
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
     * Walks an if-else chain comparing v against each field, so exactly one branch runs per tap.
     * The correct choices are 1d, 2e, 3d, 4d, 5c, 6f, 7f, 8d, 9d, 10d, 11f and 12c; only those
     * show iv_right, play rightSound and add one to number. Every other choice shows iv_wrongp and
     * plays wrongSound, and in every branch the question's own row goes to CommanClass.disable.
     */
    @Override
    public void onClick(View v) {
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
            // The correct choice for question 1; tapping it and then the submit button, with
            // nothing else right, passes a score of 1 to sessionpopup.
            iv_1_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            rightSound.start();
            number++;
        } else if (v == iv_1_e) {
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }else if (v == iv_1_f) {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }else if (v == iv_2_a) {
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
        }else if (v == iv_2_f) {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        }else if (v == iv_3_a) {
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
            number++;
            rightSound.start();
        } else if (v == iv_3_e) {
            iv_3_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }else if (v == iv_3_f) {
            iv_3_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }else if (v == iv_4_a) {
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
            number++;
            rightSound.start();
        } else if (v == iv_4_e) {
            iv_4_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }else if (v == iv_4_f) {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }else if (v == iv_5_a) {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_b) {
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        } else if (v == iv_5_c) {
            // Question 5 is the first whose correct choice is c; the rest of its group is wrong.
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
        }else if (v == iv_5_f) {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        }else if (v == iv_6_a) {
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
            iv_6_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        }else if (v == iv_6_f) {
            // For question 6 the last choice, f, is the correct one, and a through e are all
            // wrong.
            iv_6_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns6);
            rightSound.start();
            number++;
        }else if (v == iv_7_a) {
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
            iv_7_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            number++;
            rightSound.start();
        }else if (v == iv_8_a) {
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
            iv_8_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            rightSound.start();
            number++;
        } else if (v == iv_8_e) {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }else if (v == iv_8_f) {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }else if (v == iv_9_a) {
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
        }else if (v == iv_9_f) {
            iv_9_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        }else if (v == iv_10_a) {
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
            number++;
            rightSound.start();
        } else if (v == iv_10_e) {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }else if (v == iv_10_f) {
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }else if (v == iv_11_a) {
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
        }else if (v == iv_11_f) {
            iv_11_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            rightSound.start();
            number++;
        } else if (v == iv_12_a) {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_b) {
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        } else if (v == iv_12_c) {
            // The last correct branch; after it only wrong choices and the submit button remain in
            // the chain.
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
        }else if (v == iv_12_f) {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        }

        else if (v== btSubmit)
        {
            // Hands over the count at this moment; sessionpopup cancels the timer, so timeOutPopup
            // cannot run for the same round afterwards.
            sessionpopup(number);
        }
    }


    /**
     * Loads a banner into the layout's adView using the shared request held by AppController; it
     * must run after setContentView, or findViewById finds no view.
     */
    private void showAdds()
    {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Shows the time_out_popup layout with a single OK that only dismisses it; unlike the overload
     * below, it saves no marks and opens no next screen.
     */
    private void timeOutPopup()
    {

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
    /**
     * Called from the timer's onFinish with the score at that moment. It saves the score, may set
     * the next stage, passes the quiz area to CommanClass.disable, then shows the score dialog;
     * the timer has already ended, so nothing is cancelled here.
     */
    private void timeOutPopup(final int number)
    {
        // The score is stored as a string under "hd8" whether the round passed or failed.
        localDatabase.setMarks("hd8",String.valueOf(number));
        // A score equal to or above CommanClass.hiddencubeTotalNumber sets the stage to "hd9"; a
        // lower score makes no stage call here.
        if (number>=CommanClass.hiddencubeTotalNumber)
        localDatabase.setSatage("hd9");
        CommanClass.disable(llParent);

        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        // Taps outside the dialog do not close it.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk=(TextView)openDialog.findViewById(R.id.iv_ok);
        // The total is fixed text matching the twelve questions; only the earned count comes from
        // number.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));
        // Exactly one branch applies. Equal to the threshold and above it both show
        // next_button_text and differ only in the title string, while below it shows the fail
        // title and restart_button_text. In all three the title carries the result and the header
        // reads time_out.
        if (number == CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if(number > CommanClass.hiddencubeTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if( number < CommanClass.hiddencubeTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }


        // The score passed on is the final parameter captured when the popup opened, not the
        // field, so later changes to number cannot alter what the next screen receives; 8 and
        // false are passed as the other arguments.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonEight.this, number, 8, false);


            }
        });
        openDialog.show();
    }

    /**
     * Called by the submit button. It cancels the timer first, so onFinish cannot later open a
     * second dialog and save the score again. It then passes the quiz area to CommanClass.disable
     * and stores the result the same way timeOutPopup does.
     */
    private void sessionpopup(final int number)
    {
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        localDatabase.setMarks("hd8",String.valueOf(number));
        // Same stage rule as in timeOutPopup: a score at or above
        // CommanClass.hiddencubeTotalNumber sets stage "hd9".
        if (number>=CommanClass.hiddencubeTotalNumber)
        localDatabase.setSatage("hd9");


        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle=(TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk=(TextView)openDialog.findViewById(R.id.iv_ok);
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Unlike the time-out dialog, the header carries the result string and the title carries
        // session_popup_text or its fail form. The title's visibility is not set here, so it stays
        // as the layout defines it.
        if (number == CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if(number > CommanClass.hiddencubeTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        } else if( number < CommanClass.hiddencubeTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        // Same hand-off as the time-out dialog: dismiss, then CommanClass.nextActivityForCube with
        // the captured score, 8 and false.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonEight.this, number, 8, false);

            }
        });
        openDialog.show();
    }
}
