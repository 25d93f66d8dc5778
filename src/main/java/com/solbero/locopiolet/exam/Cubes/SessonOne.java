/*
 * Runs a timed picture test with twelve rows of six image choices, where exactly one choice per
 * row scores a point. onCreate builds the views through init, reads the time limit from the
 * launching intent and starts a countdown. onClick marks each tapped choice, raises the shared
 * counter number only on a row's correct choice, and plays a matching sound. The attempt ends
 * either when the timer's onFinish calls timeOutPopup or when the submit button calls
 * sessionpopup. Both save the score under "hd1", record stage "hd2" once the score reaches
 * CommanClass.hiddencubeTotalNumber, and show a result dialog whose button passes the score to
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

/**
 * Acts as the single click listener for all 72 answer images and the submit button, so every tap
 * in the test goes through onClick below.
 */
public class SessonOne extends AppCompatActivity implements View.OnClickListener{

    /**
     * Both players are created once in onCreate and reused for every answer. start() plays the
     * clip again on each tap, and onDestroy releases them.
     */
    MediaPlayer rightSound,wrongSound;
    /**
     * Started in onCreate and cancelled in sessionpopup and onDestroy. If it is left running, its
     * onFinish opens the timeout dialog.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Test length in milliseconds: the parsed "time" extra when present, otherwise 180000, which
     * is three minutes.
     */
    long durationMillis;
    /**
     * Holds the launching intent. nextActivityFor declares its own local Intent i that hides this
     * field inside that method.
     */
    Intent i;
    /**
     * Running score that starts at 0 and rises by one on each tap of a row's correct image. With
     * one scoring image in each of twelve rows, single taps per row can bring it to at most 12,
     * the total both dialogs display.
     */
    int number=0;
    TextView tvCounter;
    /**
     * Created in init. It receives the score through setMarks and the stage through setSatage.
     */
    LocalDatabase localDatabase;
    Toolbar toolbar;
    Button btSubmit;
    /**
     * Answer images named iv_<row>_<choice>: rows 1 to 12, with six choices a to f in each row.
     */
    ImageView iv_1_a,iv_1_b,iv_1_c,iv_1_d,iv_1_e,iv_1_f;
    ImageView iv_2_a,iv_2_b,iv_2_c,iv_2_d,iv_2_e,iv_2_f;
    ImageView iv_3_a,iv_3_b,iv_3_c,iv_3_d,iv_3_e,iv_3_f;
    ImageView iv_4_a,iv_4_b,iv_4_c,iv_4_d,iv_4_e,iv_4_f;
    ImageView iv_5_a,iv_5_b,iv_5_c,iv_5_d,iv_5_e,iv_5_f;
    ImageView iv_6_a,iv_6_b,iv_6_c,iv_6_d,iv_6_e,iv_6_f;
    ImageView iv_7_a,iv_7_b,iv_7_c,iv_7_d,iv_7_e,iv_7_f;
    ImageView iv_8_a,iv_8_b,iv_8_c,iv_8_d,iv_8_e,iv_8_f;
    ImageView iv_9_a,iv_9_b,iv_9_c,iv_9_d,iv_9_e,iv_9_f;
    ImageView iv_10_a,iv_10_b,iv_10_c,iv_10_d,iv_10_e,iv_10_f;
    ImageView iv_11_a,iv_11_b,iv_11_c,iv_11_d,iv_11_e,iv_11_f;
    ImageView iv_12_a,iv_12_b,iv_12_c,iv_12_d,iv_12_e,iv_12_f;
    /**
     * llParent wraps the whole test and goes to CommanClass.disable when a result dialog opens.
     * Each llAnsN wraps row N and goes to that call once the row has been answered.
     */
    LinearLayout llParent,llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,llAns9,llAns10,llAns11,llAns12;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_one);

        showAdds();

        init();

        i=getIntent();

        // Only a missing extra falls back to the default. A present but non-numeric value makes
        // Long.parseLong throw NumberFormatException, and the string is read from the intent a
        // second time instead of using val.
        String val=i.getStringExtra("time");
        if(val!=null)
            durationMillis=Long.parseLong(i.getStringExtra("time"));
        else
            durationMillis=180000L;

        tvCounter=(TextView) findViewById(R.id.counter);
        // MediaPlayer.create returns a prepared player, so onClick can call start() on it directly
        // with no separate prepare step.
        rightSound = MediaPlayer.create(this, R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this, R.raw.wrongsound);
        // Ticks every 1000 ms over durationMillis. It starts at once, so the test clock runs
        // from creation, not from the first tap.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            // Splits the remaining time into whole minutes and leftover seconds. For 125000 ms,
            // toMinutes gives 2 and toSeconds gives 125; subtracting 120 leaves 5, so the label
            // reads "Time 2:5 " with unpadded seconds.
            @Override
            public void onTick(long millisUntilFinished) {
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            @Override
            public void onFinish() {
                tvCounter.setText("Time: 0:0");
                timeOutPopup(number);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        yourCountDownTimer.cancel();
        rightSound.release();
        wrongSound.release();
    }

    /**
     * Looks up every view in the inflated layout and registers the listeners. It must run after
     * setContentView, or findViewById finds nothing and the casts and listener calls below fail.
     */
    public void init(){
        localDatabase=new LocalDatabase(this);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so the three
        // calls that follow depend on this line running first.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the normal back handling and then finish(). This leaves the test without
                // showing a result dialog and without saving a score.
                onBackPressed();
                finish();
            }
        });

        // Line-1
        iv_1_a=(ImageView)findViewById(R.id.iv_1_a);
        iv_1_b=(ImageView)findViewById(R.id.iv_1_b);
        iv_1_c=(ImageView)findViewById(R.id.iv_1_c);
        iv_1_d=(ImageView)findViewById(R.id.iv_1_d);
        iv_1_e=(ImageView)findViewById(R.id.iv_1_e);
        iv_1_f=(ImageView)findViewById(R.id.iv_1_f);

        // Line-2
        iv_2_a=(ImageView)findViewById(R.id.iv_2_a);
        iv_2_b=(ImageView)findViewById(R.id.iv_2_b);
        iv_2_c=(ImageView)findViewById(R.id.iv_2_c);
        iv_2_d=(ImageView)findViewById(R.id.iv_2_d);
        iv_2_e=(ImageView)findViewById(R.id.iv_2_e);
        iv_2_f=(ImageView)findViewById(R.id.iv_2_f);

        // Line-3
        iv_3_a=(ImageView)findViewById(R.id.iv_3_a);
        iv_3_b=(ImageView)findViewById(R.id.iv_3_b);
        iv_3_c=(ImageView)findViewById(R.id.iv_3_c);
        iv_3_d=(ImageView)findViewById(R.id.iv_3_d);
        iv_3_e=(ImageView)findViewById(R.id.iv_3_e);
        iv_3_f=(ImageView)findViewById(R.id.iv_3_f);

        // Line-4
        iv_4_a=(ImageView)findViewById(R.id.iv_4_a);
        iv_4_b=(ImageView)findViewById(R.id.iv_4_b);
        iv_4_c=(ImageView)findViewById(R.id.iv_4_c);
        iv_4_d=(ImageView)findViewById(R.id.iv_4_d);
        iv_4_e=(ImageView)findViewById(R.id.iv_4_e);
        iv_4_f=(ImageView)findViewById(R.id.iv_4_f);

        // Line-5
        iv_5_a=(ImageView)findViewById(R.id.iv_5_a);
        iv_5_b=(ImageView)findViewById(R.id.iv_5_b);
        iv_5_c=(ImageView)findViewById(R.id.iv_5_c);
        iv_5_d=(ImageView)findViewById(R.id.iv_5_d);
        iv_5_e=(ImageView)findViewById(R.id.iv_5_e);
        iv_5_f=(ImageView)findViewById(R.id.iv_5_f);

        // Line-6
        iv_6_a=(ImageView)findViewById(R.id.iv_6_a);
        iv_6_b=(ImageView)findViewById(R.id.iv_6_b);
        iv_6_c=(ImageView)findViewById(R.id.iv_6_c);
        iv_6_d=(ImageView)findViewById(R.id.iv_6_d);
        iv_6_e=(ImageView)findViewById(R.id.iv_6_e);
        iv_6_f=(ImageView)findViewById(R.id.iv_6_f);

        // Line-7
        iv_7_a=(ImageView)findViewById(R.id.iv_7_a);
        iv_7_b=(ImageView)findViewById(R.id.iv_7_b);
        iv_7_c=(ImageView)findViewById(R.id.iv_7_c);
        iv_7_d=(ImageView)findViewById(R.id.iv_7_d);
        iv_7_e=(ImageView)findViewById(R.id.iv_7_e);
        iv_7_f=(ImageView)findViewById(R.id.iv_7_f);

        // Line-8
        iv_8_a=(ImageView)findViewById(R.id.iv_8_a);
        iv_8_b=(ImageView)findViewById(R.id.iv_8_b);
        iv_8_c=(ImageView)findViewById(R.id.iv_8_c);
        iv_8_d=(ImageView)findViewById(R.id.iv_8_d);
        iv_8_e=(ImageView)findViewById(R.id.iv_8_e);
        iv_8_f=(ImageView)findViewById(R.id.iv_8_f);

        // Line-9
        iv_9_a=(ImageView)findViewById(R.id.iv_9_a);
        iv_9_b=(ImageView)findViewById(R.id.iv_9_b);
        iv_9_c=(ImageView)findViewById(R.id.iv_9_c);
        iv_9_d=(ImageView)findViewById(R.id.iv_9_d);
        iv_9_e=(ImageView)findViewById(R.id.iv_9_e);
        iv_9_f=(ImageView)findViewById(R.id.iv_9_f);

        // Line-10
        iv_10_a=(ImageView)findViewById(R.id.iv_10_a);
        iv_10_b=(ImageView)findViewById(R.id.iv_10_b);
        iv_10_c=(ImageView)findViewById(R.id.iv_10_c);
        iv_10_d=(ImageView)findViewById(R.id.iv_10_d);
        iv_10_e=(ImageView)findViewById(R.id.iv_10_e);
        iv_10_f=(ImageView)findViewById(R.id.iv_10_f);

        // Line-11
        iv_11_a=(ImageView)findViewById(R.id.iv_11_a);
        iv_11_b=(ImageView)findViewById(R.id.iv_11_b);
        iv_11_c=(ImageView)findViewById(R.id.iv_11_c);
        iv_11_d=(ImageView)findViewById(R.id.iv_11_d);
        iv_11_e=(ImageView)findViewById(R.id.iv_11_e);
        iv_11_f=(ImageView)findViewById(R.id.iv_11_f);

        // Line-12
        iv_12_a=(ImageView)findViewById(R.id.iv_12_a);
        iv_12_b=(ImageView)findViewById(R.id.iv_12_b);
        iv_12_c=(ImageView)findViewById(R.id.iv_12_c);
        iv_12_d=(ImageView)findViewById(R.id.iv_12_d);
        iv_12_e=(ImageView)findViewById(R.id.iv_12_e);
        iv_12_f=(ImageView)findViewById(R.id.iv_12_f);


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

        // Submit lets the user end the attempt before the timer does, through sessionpopup.
        btSubmit=(Button)findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

        // All 72 images share this activity as their listener; onClick tells them apart only by
        // comparing references.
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
     * Compares v by reference against each image in turn. Every image branch swaps the tapped
     * image for the right or wrong drawable, passes that row's container to CommanClass.disable
     * and plays a sound. Only a row's correct branch changes number. Nothing in this method checks
     * whether a row was already answered, so whether a row can score twice depends on what
     * CommanClass.disable does with its container.
     */
    @Override
    public void onClick(View v) {
        if(v==iv_1_a)
        {
            // A wrong choice leaves number unchanged. Only the tapped image gets the wrong mark;
            // the row's correct image is not revealed.
            iv_1_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }
        else if(v==iv_1_b)
        {
            // Row 1 scores on choice b; the other five choices in this row take wrong branches.
            iv_1_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns1);
            number=number+1;
            rightSound.start();
        }else if(v==iv_1_c)
        {
            iv_1_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }else if(v==iv_1_d)
        {
            iv_1_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }else if(v==iv_1_e)
        {
            iv_1_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }else if(v==iv_1_f)
        {
            iv_1_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns1);
            wrongSound.start();
        }


        else if(v==iv_2_a)
        {
            iv_2_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        }
        else if(v==iv_2_b)
        {
            iv_2_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        }else if(v==iv_2_c)
        {
            iv_2_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        }else if(v==iv_2_d)
        {
            iv_2_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        }else if(v==iv_2_e)
        {
            // Row 2 scores only on choice e. Here number rises before the image changes, which has
            // the same effect as the order used in row 1.
            number=number+1;
            iv_2_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns2);
            rightSound.start();
        }else if(v==iv_2_f)
        {
            iv_2_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns2);
            wrongSound.start();
        }


        else if(v==iv_3_a)
        {
            iv_3_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }
        else if(v==iv_3_b)
        {
            iv_3_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }
        else if(v==iv_3_c)
        {
            iv_3_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }
        else if(v==iv_3_d)
        {
            // Row 3 scores on choice d.
            number=number+1;
            iv_3_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns3);
            rightSound.start();
        }
        else if(v==iv_3_e)
        {
            iv_3_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }
        else if(v==iv_3_f)
        {
            iv_3_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns3);
            wrongSound.start();
        }


        else if(v==iv_4_a)
        {
            iv_4_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }
        else if(v==iv_4_b)
        {
            iv_4_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }
        else if(v==iv_4_c)
        {
            // Row 4 scores on choice c.
            number=number+1;
            iv_4_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns4);
            rightSound.start();
        }
        else if(v==iv_4_d)
        {
            iv_4_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }
        else if(v==iv_4_e)
        {
            iv_4_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }
        else if(v==iv_4_f)
        {
            iv_4_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns4);
            wrongSound.start();
        }


        else if(v==iv_5_a)
        {
            iv_5_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        }
        else if(v==iv_5_b)
        {
            iv_5_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        }
        else if(v==iv_5_c)
        {
            // Row 5 also scores on choice c.
            number=number+1;
            iv_5_c.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns5);
            rightSound.start();
        }
        else if(v==iv_5_d)
        {
            iv_5_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        }
        else if(v==iv_5_e)
        {
            iv_5_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        }
        else if(v==iv_5_f)
        {
            iv_5_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns5);
            wrongSound.start();
        }


        else if(v==iv_6_a)
        {
            iv_6_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        }
        else if(v==iv_6_b)
        {
            iv_6_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        }
        else if(v==iv_6_c)
        {
            iv_6_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        }
        else if(v==iv_6_d)
        {
            // Row 6 scores on choice d.
            number=number+1;
            iv_6_d.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns6);
            rightSound.start();
        }
        else if(v==iv_6_e)
        {
            iv_6_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        }
        else if(v==iv_6_f)
        {
            iv_6_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns6);
            wrongSound.start();
        }


        else if(v==iv_7_a)
        {
            iv_7_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        }
        else if(v==iv_7_b)
        {
            iv_7_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        }
        else if(v==iv_7_c)
        {
            iv_7_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        }
        else if(v==iv_7_d)
        {
            iv_7_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        }
        else if(v==iv_7_e)
        {
            iv_7_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns7);
            wrongSound.start();
        }
        else if(v==iv_7_f)
        {
            // Row 7 scores on its last choice, f.
            number=number+1;
            iv_7_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns7);
            rightSound.start();
        }


        else if(v==iv_8_a)
        {
            // Row 8 scores on its first choice, a.
            number=number+1;
            iv_8_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns8);
            rightSound.start();
        }
        else if(v==iv_8_b)
        {
            iv_8_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }
        else if(v==iv_8_c)
        {
            iv_8_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }
        else if(v==iv_8_d)
        {
            iv_8_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }
        else if(v==iv_8_e)
        {
            iv_8_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }
        else if(v==iv_8_f)
        {
            iv_8_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns8);
            wrongSound.start();
        }


        else if(v==iv_9_a)
        {
            iv_9_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        }
        else if(v==iv_9_b)
        {
            iv_9_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        }
        else if(v==iv_9_c)
        {
            iv_9_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        }
        else if(v==iv_9_d)
        {
            iv_9_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        }
        else if(v==iv_9_e)
        {
            iv_9_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns9);
            wrongSound.start();
        }
        else if(v==iv_9_f)
        {
            // Row 9 scores on choice f.
            number=number+1;
            iv_9_f.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns9);
            rightSound.start();
        }


        else if(v==iv_10_a)
        {
            // Row 10 scores on choice a.
            number=number+1;
            iv_10_a.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns10);
            rightSound.start();
        }
        else if(v==iv_10_b)
        {
            iv_10_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }
        else if(v==iv_10_c)
        {
            iv_10_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }
        else if(v==iv_10_d)
        {
            iv_10_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }
        else if(v==iv_10_e)
        {
            iv_10_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }
        else if(v==iv_10_f)
        {
            iv_10_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns10);
            wrongSound.start();
        }


        else if(v==iv_11_a)
        {
            iv_11_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        }
        else if(v==iv_11_b)
        {
            // Row 11 scores on choice b.
            number=number+1;
            iv_11_b.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns11);
            rightSound.start();
        }
        else if(v==iv_11_c)
        {
            iv_11_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        }
        else if(v==iv_11_d)
        {
            iv_11_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        }
        else if(v==iv_11_e)
        {
            iv_11_e.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        }
        else if(v==iv_11_f)
        {
            iv_11_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns11);
            wrongSound.start();
        }

        else if(v==iv_12_a)
        {
            iv_12_a.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        }
        else if(v==iv_12_b)
        {
            iv_12_b.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        }
        else if(v==iv_12_c)
        {
            iv_12_c.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        }
        else if(v==iv_12_d)
        {
            iv_12_d.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        }
        else if(v==iv_12_e)
        {
            // Row 12 scores on choice e. This completes twelve scoring branches, one per row,
            // which is why 12 is the highest reachable total.
            number=number+1;
            iv_12_e.setImageResource(R.drawable.iv_right);
            CommanClass.disable(llAns12);
            rightSound.start();
        }
        else if(v==iv_12_f)
        {
            iv_12_f.setImageResource(R.drawable.iv_wrongp);
            CommanClass.disable(llAns12);
            wrongSound.start();
        }
        else if(v==btSubmit)
        {
            // Passes the current score; any rows left unanswered simply contribute nothing to it.
            sessionpopup(number);
        }
    }

    /**
     * Loads the banner in R.id.adView with the shared request object held in AppController. It is
     * called right after setContentView, so the view already exists.
     */
    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Called from the timer's onFinish, so the countdown is already over and needs no cancel. It
     * saves the score, passes llParent to CommanClass.disable, and shows session_marks with the
     * time_out string as its header.
     */
    private void timeOutPopup(final int number) {

        // The score is stored as a string before the dialog appears, so it is kept even if the
        // dialog is closed with the back key. setCanceledOnTouchOutside(false) blocks only touches
        // outside the dialog, not the back key.
        localDatabase.setMarks("hd1",String.valueOf(number));
        // Stage "hd2" is written only when the score is at least the pass mark. A lower score
        // leaves the stored stage unchanged.
        if(number>=CommanClass.hiddencubeTotalNumber){
            localDatabase.setSatage("hd2");
        }
        CommanClass.disable(llParent);
        final Dialog openDialog=new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle=(TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk=(TextView) openDialog.findViewById(R.id.iv_ok);

        // The total is the fixed text "12", matching the twelve rows handled in onClick. It has to
        // be changed by hand if rows are added or removed.
        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // The three comparisons cover every int, so exactly one of them runs. A score equal to the
        // pass mark shows session_popup_header8, a higher score shows session_popup_header9, and a
        // score even one below it shows the fail title with the restart button text.
        if(number==CommanClass.hiddencubeTotalNumber){
            // The title view is made visible in each branch. sessionpopup fills the same view
            // without changing its visibility.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(this.getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(this.getResources().getString(R.string.time_out));
            ivOk.setText(this.getResources().getString(R.string.next_button_text));

        }else if(number>CommanClass.hiddencubeTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(this.getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(this.getResources().getString(R.string.time_out));
            ivOk.setText(this.getResources().getString(R.string.next_button_text));

        }else if(number<CommanClass.hiddencubeTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(this.getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(this.getResources().getString(R.string.time_out));
            ivOk.setText(this.getResources().getString(R.string.restart_button_text));
        }

        ivOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the dialog before the next screen is requested. The same arguments, 1 and
                // false, are passed in both result dialogs.
                openDialog.dismiss();
                CommanClass.nextActivityForCube(SessonOne.this,number,1,false);
            }
        });

        openDialog.show();

    }
    /**
     * Ends the attempt from the submit button. It uses the same storage calls and dialog layout as
     * timeOutPopup, but puts the pass or fail wording into the header and body instead of a
     * time-out header.
     */
    private void sessionpopup(final int number){
        // Cancelled first so onFinish cannot fire later and open a second result dialog or save
        // the score again while this dialog is open.
        yourCountDownTimer.cancel();
        CommanClass.disable(llParent);
        // Stores this snapshot of the score. Any later change to the number field is not saved by
        // this call.
        localDatabase.setMarks("hd1",String.valueOf(number));
        if(number>=CommanClass.hiddencubeTotalNumber){
            localDatabase.setSatage("hd2");
        }
        final Dialog openDialog=new Dialog(this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle=(TextView) openDialog.findViewById(R.id.tv_title);
        TextView tvHeader=(TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvNumber=(TextView) openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel=(TextView) openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk=(TextView) openDialog.findViewById(R.id.iv_ok);

        tvNumberTotel.setText("12");
        tvNumber.setText(String.valueOf(number));

        // Uses the same three-way split as timeOutPopup. Equal to or above the pass mark gets
        // session_popup_text with the next button; below it gets the fail text with the restart
        // button.
        if(number==CommanClass.hiddencubeTotalNumber){
            tvHeader.setText(this.getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(this.getResources().getString(R.string.session_popup_text));
            ivOk.setText(this.getResources().getString(R.string.next_button_text));

        }else if(number>CommanClass.hiddencubeTotalNumber){
            tvHeader.setText(this.getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(this.getResources().getString(R.string.session_popup_text));
            ivOk.setText(this.getResources().getString(R.string.next_button_text));

        }else if(number<CommanClass.hiddencubeTotalNumber){
            tvHeader.setText(this.getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(this.getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(this.getResources().getString(R.string.restart_button_text));
        }

        ivOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Hands this attempt's score to CommanClass.nextActivityForCube, the same call the
                // timeout dialog makes.
                CommanClass.nextActivityForCube(SessonOne.this,number,1,false);
            }
        });

        openDialog.show();
    }

    /**
     * Picks the next screen from the score, but only when CommanClass.isInternet reports a
     * connection. At or above the pass mark it opens SessonTwo; below it, it starts a fresh
     * SessonOne. Both paths pass CommanClass.time3minut as the "time" extra and then finish this
     * activity.
     */
    private void nextActivityFor(int number){
        if(CommanClass.isInternet(SessonOne.this)) {
            if (number >= CommanClass.hiddencubeTotalNumber) {
                Intent i = new Intent(SessonOne.this, SessonTwo.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
                finish();
            }
            else {
                // Relaunching creates a new instance, so number starts again at 0 and a new timer
                // runs for the new attempt.
                Intent i = new Intent(SessonOne.this, SessonOne.class);
                // onCreate reads this extra with getStringExtra, so the limit takes effect only if
                // time3minut is put as a String. Otherwise the lookup yields null and the 180000
                // ms default applies.
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
                finish();
            }
        }else {
            // Without a connection it shows the alert and stays on this screen; no navigation
            // happens.
            CommanClass.interNetAlertDiloag(SessonOne.this);
        }
    }
}
