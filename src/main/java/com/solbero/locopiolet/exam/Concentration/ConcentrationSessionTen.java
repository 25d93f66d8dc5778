/*
 * Runs a timed thirty-item yes/no exercise screen. Each item is a row holding a yes and a no
 * TextView. A tap on either one colours it with the right or wrong background, plays the matching
 * sound, adds one to the shared counter number when the tap was the expected answer, and hands the
 * row to CommanClass.disable. The count reaches a result dialog along two paths: the countdown
 * reaching zero calls timeOutPopup(number), and the submit button cancels the countdown and calls
 * sessionpopup(number). Both dialogs store the count in LocalDatabase under "cn10", store stage
 * "cn11" once the count reaches CommanClass.concentrationTotalNumber, and on OK pass the count to
 * CommanClass.nextActivityForConcentration.
 */
package com.solbero.locopiolet.exam.Concentration;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;

import java.util.concurrent.TimeUnit;

/**
 * Activity that is its own click listener: every answer TextView and the submit button go to
 * onClick, which tells them apart by comparing view references.
 */
public class ConcentrationSessionTen extends AppCompatActivity implements View.OnClickListener{

        /**
         * Created in init and used by both result dialogs to store the mark under "cn10" and, when
         * the threshold is reached, the stage "cn11".
         */
        LocalDatabase localDatabase;
        /**
         * Root of the answer area; both result paths pass it to CommanClass.disable before the
         * score dialog is shown.
         */
        LinearLayout llParent;
        /**
         * The launching intent, kept as a field although only onCreate reads it.
         */
        Intent i;
        /**
         * Submit button; its click is caught by the last else-if branch in onClick.
         */
        Button btSubmit;
        /**
         * Countdown length in milliseconds, taken from the "time" intent extra, or 180000 (three
         * minutes) when that extra is absent; it is read once, when the timer is built in
         * onCreate.
         */
        long durationMillis;
        /**
         * Label the countdown rewrites once per second and sets to its final text in onFinish.
         */
        TextView tvCounter;
        /**
         * Started at the end of onCreate and cancelled by the submit branch of onClick and in
         * onDestroy, so after either of those, onFinish and its timeOutPopup call do not run.
         */
        CountDownTimer yourCountDownTimer;

        /**
         * Created once in onCreate and started again on every answer tap; onDestroy releases both,
         * after which they must not be started.
         */
        MediaPlayer rightSound, wrongSound;

        /**
         * Running count of expected-answer taps; onClick raises it by one per right tap and never
         * lowers it, and its current value is passed by value to whichever result dialog opens.
         */
        int number = 0;

    //linear layout
    LinearLayout llAns1,llAns2,llAns3,llAns4,llAns5,llAns6,llAns7,llAns8,llAns9,llAns10,llAns11,llAns12,
            llAns13,llAns14,llAns15,llAns16,llAns17,llAns18,llAns19,llAns20,llAns21,llAns22,llAns23,llAns24,
            llAns25,llAns26,llAns27,llAns28,llAns29,llAns30;

    //textview
    TextView tv_1_y, tv_1_n, tv_2_y, tv_2_n, tv_3_y,tv_3_n,tv_4_y,tv_4_n,tv_5_y,tv_5_n,tv_6_y,tv_6_n,
            tv_7_y,tv_7_n,tv_8_y,tv_8_n,tv_9_y,tv_9_n,tv_10_y,tv_10_n,tv_11_y,tv_11_n,tv_12_y,tv_12_n,
            tv_13_y,tv_13_n,tv_14_y,tv_14_n,tv_15_y,tv_15_n,tv_16_y,tv_16_n,tv_17_y,tv_17_n,tv_18_y,
            tv_18_n,tv_19_y,tv_19_n,tv_20_y,tv_20_n,tv_21_y,tv_21_n,tv_22_y,tv_22_n,tv_23_y,tv_23_n,
            tv_24_y,tv_24_n,tv_25_y,tv_25_n,tv_26_y,tv_26_n,tv_27_y,tv_27_n,tv_28_y,tv_28_n,tv_29_y,
            tv_29_n,tv_30_y,tv_30_n;

    Toolbar toolbar;

    /**
     * Builds the screen in a fixed order. The layout comes first, because showAdds and init both
     * look views up in it. Then come the timer length, the counter view and the two sounds. The
     * countdown comes last and starts running as soon as start() returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call in showAdds and init depends on this layout being set first.
        setContentView(R.layout.consentration_session_ten);

        // Needs only the layout, so it can run before init.
        showAdds();

        // Must run before the timer starts, because onFinish and the submit branch use
        // localDatabase and llParent, which are set here.
        init();

        i=getIntent();
        // The extra is read as a String and parsed as a long. A value that is not a plain integer
        // makes Long.parseLong throw NumberFormatException and stops onCreate, while a missing
        // extra falls back to 180000 ms.
        String val=i.getStringExtra("time");
        if(val!=null) {
            durationMillis = Long.parseLong(i.getStringExtra("time"));
        }else {
            durationMillis = 180000;
        }

        // Looked up before the timer is created, so the first tick already has its target view.
        tvCounter = (TextView)findViewById(R.id.counter);

        // Both players are loaded before the countdown starts, so a tap made right after the
        // screen opens can already play its sound.
        rightSound = MediaPlayer.create(this,R.raw.correctanswer);
        wrongSound = MediaPlayer.create(this,R.raw.wrongsound);

        // Counts down durationMillis with one onTick call per 1000 ms interval.
        yourCountDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds. For 125000
                // ms, toMinutes gives 2 and toSeconds gives 125, and 125 minus 120 leaves 5, so
                // the label reads "Time 2:5 " with no zero padding and a trailing space.
                tvCounter.setText("Time " + String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The final label differs from the tick format by the colon after "Time". The
                // current count then goes to the timeout dialog, which also disables the whole
                // answer area.
                tvCounter.setText("Time: 0:0");
                timeOutPopup(number);
            }
        }.start();
    }

        /**
         * Cancels the countdown so onFinish cannot open a dialog for a destroyed activity, then
         * frees both players.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();

            yourCountDownTimer.cancel();
            // This is the last use of both players; after release they cannot be started again.
            rightSound.release();
            wrongSound.release();
        }

        /**
         * Binds every view the quiz uses and wires its listeners. It relies on setContentView
         * having run, and onClick relies on all sixty answer fields being assigned here.
         */
        private void init(){

            localDatabase = new LocalDatabase(this);
            btSubmit = (Button)findViewById(R.id.bt_submit);
            // The button shares the activity's onClick with all sixty answer views.
            btSubmit.setOnClickListener(this);
            llParent =(LinearLayout)findViewById(R.id.ll_parent);

        // setSupportActionBar must come first so the following getSupportActionBar() calls act on
        // this toolbar: up arrow and home button on, title off.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow runs the normal back handling and then also calls finish().
                onBackPressed();

                finish();
            }
        });

        // Each of the thirty items has a yes view tv_N_y and a no view tv_N_n. Further down,
        // llAnsN is the row holding item N's pair, and it is the view onClick disables after an
        // answer.
        tv_1_y = (TextView)findViewById(R.id.tv_1_y);
        tv_1_n = (TextView)findViewById(R.id.tv_1_n);
        tv_2_y = (TextView)findViewById(R.id.tv_2_y);
        tv_2_n = (TextView)findViewById(R.id.tv_2_n);
        tv_3_y = (TextView)findViewById(R.id.tv_3_y);
        tv_3_n = (TextView)findViewById(R.id.tv_3_n);
        tv_4_y = (TextView)findViewById(R.id.tv_4_y);
        tv_4_n = (TextView)findViewById(R.id.tv_4_n);
        tv_5_y = (TextView)findViewById(R.id.tv_5_y);
        tv_5_n = (TextView)findViewById(R.id.tv_5_n);
        tv_6_y = (TextView)findViewById(R.id.tv_6_y);
        tv_6_n = (TextView)findViewById(R.id.tv_6_n);
        tv_7_y = (TextView)findViewById(R.id.tv_7_y);
        tv_7_n = (TextView)findViewById(R.id.tv_7_n);
        tv_8_y = (TextView)findViewById(R.id.tv_8_y);
        tv_8_n = (TextView)findViewById(R.id.tv_8_n);
        tv_9_y = (TextView)findViewById(R.id.tv_9_y);
        tv_9_n = (TextView)findViewById(R.id.tv_9_n);
        tv_10_y = (TextView)findViewById(R.id.tv_10_y);
        tv_10_n = (TextView)findViewById(R.id.tv_10_n);
        tv_11_y = (TextView)findViewById(R.id.tv_11_y);
        tv_11_n = (TextView)findViewById(R.id.tv_11_n);
        tv_12_y = (TextView)findViewById(R.id.tv_12_y);
        tv_12_n = (TextView)findViewById(R.id.tv_12_n);
        tv_13_y = (TextView)findViewById(R.id.tv_13_y);
        tv_13_n = (TextView)findViewById(R.id.tv_13_n);
        tv_14_y = (TextView)findViewById(R.id.tv_14_y);
        tv_14_n = (TextView)findViewById(R.id.tv_14_n);
        tv_15_y = (TextView)findViewById(R.id.tv_15_y);
        tv_15_n = (TextView)findViewById(R.id.tv_15_n);
        tv_16_y = (TextView)findViewById(R.id.tv_16_y);
        tv_16_n = (TextView)findViewById(R.id.tv_16_n);
        tv_17_y = (TextView)findViewById(R.id.tv_17_y);
        tv_17_n = (TextView)findViewById(R.id.tv_17_n);
        tv_18_y = (TextView)findViewById(R.id.tv_18_y);
        tv_18_n = (TextView)findViewById(R.id.tv_18_n);
        tv_19_y = (TextView)findViewById(R.id.tv_19_y);
        tv_19_n = (TextView)findViewById(R.id.tv_19_n);
        tv_20_y = (TextView)findViewById(R.id.tv_20_y);
        tv_20_n = (TextView)findViewById(R.id.tv_20_n);
        tv_21_y = (TextView)findViewById(R.id.tv_21_y);
        tv_21_n = (TextView)findViewById(R.id.tv_21_n);
        tv_22_y = (TextView)findViewById(R.id.tv_22_y);
        tv_22_n = (TextView)findViewById(R.id.tv_22_n);
        tv_23_y = (TextView)findViewById(R.id.tv_23_y);
        tv_23_n = (TextView)findViewById(R.id.tv_23_n);
        tv_24_y = (TextView)findViewById(R.id.tv_24_y);
        tv_24_n = (TextView)findViewById(R.id.tv_24_n);
        tv_25_y = (TextView)findViewById(R.id.tv_25_y);
        tv_25_n = (TextView)findViewById(R.id.tv_25_n);
        tv_26_y = (TextView)findViewById(R.id.tv_26_y);
        tv_26_n = (TextView)findViewById(R.id.tv_26_n);
        tv_27_y = (TextView)findViewById(R.id.tv_27_y);
        tv_27_n = (TextView)findViewById(R.id.tv_27_n);
        tv_28_y = (TextView)findViewById(R.id.tv_28_y);
        tv_28_n = (TextView)findViewById(R.id.tv_28_n);
        tv_29_y = (TextView)findViewById(R.id.tv_29_y);
        tv_29_n = (TextView)findViewById(R.id.tv_29_n);
        tv_30_y = (TextView)findViewById(R.id.tv_30_y);
        tv_30_n = (TextView)findViewById(R.id.tv_30_n);

        //Linear Layout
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
        llAns13 = (LinearLayout) findViewById(R.id.ll_ans13);
        llAns14 = (LinearLayout) findViewById(R.id.ll_ans14);
        llAns15 = (LinearLayout) findViewById(R.id.ll_ans15);
        llAns16 = (LinearLayout) findViewById(R.id.ll_ans16);
        llAns17 = (LinearLayout) findViewById(R.id.ll_ans17);
        llAns18 = (LinearLayout) findViewById(R.id.ll_ans18);
        llAns19 = (LinearLayout) findViewById(R.id.ll_ans19);
        llAns20 = (LinearLayout) findViewById(R.id.ll_ans20);
        llAns21 = (LinearLayout) findViewById(R.id.ll_ans21);
        llAns22 = (LinearLayout) findViewById(R.id.ll_ans22);
        llAns23 = (LinearLayout) findViewById(R.id.ll_ans23);
        llAns24 = (LinearLayout) findViewById(R.id.ll_ans24);
        llAns25 = (LinearLayout) findViewById(R.id.ll_ans25);
        llAns26 = (LinearLayout) findViewById(R.id.ll_ans26);
        llAns27 = (LinearLayout) findViewById(R.id.ll_ans27);
        llAns28 = (LinearLayout) findViewById(R.id.ll_ans28);
        llAns29 = (LinearLayout) findViewById(R.id.ll_ans29);
        llAns30 = (LinearLayout) findViewById(R.id.ll_ans30);

        // All sixty answer views share this activity as listener. Adding an item therefore needs a
        // new field pair, lookups here, listener lines and a matching block in onClick.
        tv_1_y.setOnClickListener(this);
        tv_1_n.setOnClickListener(this);
        tv_2_y.setOnClickListener(this);
        tv_2_n.setOnClickListener(this);
        tv_3_y.setOnClickListener(this);
        tv_3_n.setOnClickListener(this);
        tv_4_y.setOnClickListener(this);
        tv_4_n.setOnClickListener(this);
        tv_5_y.setOnClickListener(this);
        tv_5_n.setOnClickListener(this);
        tv_6_y.setOnClickListener(this);
        tv_6_n.setOnClickListener(this);
        tv_7_y.setOnClickListener(this);
        tv_7_n.setOnClickListener(this);
        tv_8_y.setOnClickListener(this);
        tv_8_n.setOnClickListener(this);
        tv_9_y.setOnClickListener(this);
        tv_9_n.setOnClickListener(this);
        tv_10_y.setOnClickListener(this);
        tv_10_n.setOnClickListener(this);
        tv_11_y.setOnClickListener(this);
        tv_11_n.setOnClickListener(this);
        tv_12_y.setOnClickListener(this);
        tv_12_n.setOnClickListener(this);
        tv_13_y.setOnClickListener(this);
        tv_13_n.setOnClickListener(this);
        tv_14_y.setOnClickListener(this);
        tv_14_n.setOnClickListener(this);
        tv_15_y.setOnClickListener(this);
        tv_15_n.setOnClickListener(this);
        tv_16_y.setOnClickListener(this);
        tv_16_n.setOnClickListener(this);
        tv_17_y.setOnClickListener(this);
        tv_17_n.setOnClickListener(this);
        tv_18_y.setOnClickListener(this);
        tv_18_n.setOnClickListener(this);
        tv_19_y.setOnClickListener(this);
        tv_19_n.setOnClickListener(this);
        tv_20_y.setOnClickListener(this);
        tv_20_n.setOnClickListener(this);
        tv_21_y.setOnClickListener(this);
        tv_21_n.setOnClickListener(this);
        tv_22_y.setOnClickListener(this);
        tv_22_n.setOnClickListener(this);
        tv_23_y.setOnClickListener(this);
        tv_23_n.setOnClickListener(this);
        tv_24_y.setOnClickListener(this);
        tv_24_n.setOnClickListener(this);
        tv_25_y.setOnClickListener(this);
        tv_25_n.setOnClickListener(this);
        tv_26_y.setOnClickListener(this);
        tv_26_n.setOnClickListener(this);
        tv_27_y.setOnClickListener(this);
        tv_27_n.setOnClickListener(this);
        tv_28_y.setOnClickListener(this);
        tv_28_n.setOnClickListener(this);
        tv_29_y.setOnClickListener(this);
        tv_29_n.setOnClickListener(this);
        tv_30_y.setOnClickListener(this);
        tv_30_n.setOnClickListener(this);
    }

        /**
         * Compares the clicked view with each answer field in turn. The thirty if/else-if pairs
         * are separate statements, so a click is tested against all of them, and at most one block
         * matches. Each block sets the tapped view's background, turns its text white, plays a
         * sound, adds a point on a right answer and passes that item's row to CommanClass.disable.
         */
        @Override
        public void onClick(View v) {

          // For item 1 the no view is the expected answer. Yes gets wrong_background and the wrong
          // sound with no change to the count. No gets right_background, the right sound and one
          // point.
          if(v == tv_1_y) {
              tv_1_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_1_y.setTextColor(getResources().getColor(R.color.white));

                wrongSound.start();
                CommanClass.disable(llAns1);

          } else if (v == tv_1_n) {

            tv_1_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_1_n.setTextColor(getResources().getColor(R.color.white));
                rightSound.start();
                // Only right-answer branches touch the count, so after 20 right and 10 wrong taps
                // it holds 20.
                number++;
                CommanClass.disable(llAns1);
          }

          // Items 2 to 12 repeat item 1's scheme, each with its own llAnsN row.
          if(v == tv_2_y) {
            tv_2_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_2_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns2);

          } else if (v == tv_2_n) {

            tv_2_n.setBackground(getResources().getDrawable(R.drawable.right_background));
            tv_2_n.setTextColor(getResources().getColor(R.color.white));
              rightSound.start();
              number++;
              CommanClass.disable(llAns2);
          }

          if(v == tv_3_y) {
            tv_3_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_3_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns3);

          } else if (v == tv_3_n) {

            tv_3_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_3_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns3);
          }

          if(v == tv_4_y) {
            tv_4_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_4_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns4);

          } else if (v == tv_4_n) {
            tv_4_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_4_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns4);
          }

          if(v == tv_5_y) {
            tv_5_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_5_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns5);

          } else if (v == tv_5_n) {
            tv_5_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_5_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns5);
          }

          if(v == tv_6_y){
            tv_6_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_6_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns6);

          } else if (v == tv_6_n){

            tv_6_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_6_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns6);
          }

          if(v == tv_7_y) {
            tv_7_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_7_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns7);

          } else if (v == tv_7_n) {
            tv_7_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_7_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns7);
          }

          if(v == tv_8_y) {
            tv_8_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_8_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns8);

          } else if (v == tv_8_n) {
            tv_8_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_8_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns8);
          }

          if(v == tv_9_y) {
            tv_9_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_9_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns9);

          } else if (v == tv_9_n) {
            tv_9_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_9_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns9);
          }

          if(v == tv_10_y) {
            tv_10_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_10_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns10);

          } else if (v == tv_10_n) {
            tv_10_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_10_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns10);
          }

          if(v == tv_11_y) {
            tv_11_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_11_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns11);

          } else if (v == tv_11_n) {

            tv_11_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_11_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns11);
          }

          if(v == tv_12_y) {
            tv_12_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_12_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns12);

          } else if (v == tv_12_n) {
            tv_12_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_12_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns12);
          }

          // Item 13 reverses the pattern: yes is the expected answer and earns the point, and no
          // is wrong. Items 17, 22 and 26 are reversed the same way; every other item expects no.
          if(v == tv_13_y) {
            tv_13_y.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_13_y.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns13);

          } else if (v == tv_13_n) {

            tv_13_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_13_n.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns13);
          }

          if(v == tv_14_y) {

            tv_14_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_14_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns14);

          } else if (v == tv_14_n) {

            tv_14_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_14_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns14);
          }

          if(v == tv_15_y) {

            tv_15_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_15_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns15);

          } else if (v == tv_15_n) {

            tv_15_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_15_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns15);
          }

          if(v == tv_16_y) {

            tv_16_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_16_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns16);

          } else if (v == tv_16_n) {

            tv_16_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_16_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns16);
          }

          // Like item 13, item 17 expects yes.
          if(v == tv_17_y) {

            tv_17_y.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_17_y.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns17);

          } else if (v == tv_17_n) {

            tv_17_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_17_n.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns17);
          }

          if(v == tv_18_y) {

            tv_18_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_18_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns18);

          } else if (v == tv_18_n) {

            tv_18_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_18_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns18);
          }

          if(v == tv_19_y) {

            tv_19_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_19_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns19);

          } else if (v == tv_19_n) {

            tv_19_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_19_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns19);
          }

          if(v == tv_20_y) {

            tv_20_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_20_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns20);

          } else if (v == tv_20_n) {

            tv_20_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_20_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns20);
          }

          if(v == tv_21_y) {

            tv_21_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_21_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns21);

          } else if (v == tv_21_n) {

            tv_21_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_21_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns21);
          }

          // Item 22 also expects yes, so yes adds the point here.
          if(v == tv_22_y) {

            tv_22_y.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_22_y.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns22);

          } else if (v == tv_22_n) {

            tv_22_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_22_n.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns22);
          }

          if(v == tv_23_y) {

            tv_23_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_23_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns23);

          } else if (v == tv_23_n) {

            tv_23_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_23_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns23);
          }

          if(v == tv_24_y) {

            tv_24_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_24_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns24);

          } else if (v == tv_24_n) {

            tv_24_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_24_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns24);
          }

          if(v == tv_25_y) {

            tv_25_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_25_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns25);

          } else if (v == tv_25_n) {

            tv_25_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_25_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns25);
          }

          // Item 26 is the last item that expects yes; items 27 to 30 return to expecting no.
          if(v == tv_26_y) {

            tv_26_y.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_26_y.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns26);

          } else if (v == tv_26_n) {

            tv_26_n.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_26_n.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns26);
          }

          if(v == tv_27_y) {

            tv_27_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_27_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns27);

          } else if (v == tv_27_n) {

            tv_27_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_27_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns27);
          }

          if(v == tv_28_y) {

            tv_28_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_28_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns28);

          } else if (v == tv_28_n) {

            tv_28_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_28_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns28);
          }

          if(v == tv_29_y) {

            tv_29_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_29_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns29);

          } else if (v == tv_29_n) {

            tv_29_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_29_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns29);
          }

          // The submit check hangs off the else of this last pair. It is still reached for the
          // submit button, because that button matches neither item 30 view.
          if(v == tv_30_y) {

            tv_30_y.setBackground(getResources().getDrawable(R.drawable.wrong_background));
              tv_30_y.setTextColor(getResources().getColor(R.color.white));

              wrongSound.start();
              CommanClass.disable(llAns30);

          } else if (v == tv_30_n) {

            tv_30_n.setBackground(getResources().getDrawable(R.drawable.right_background));
              tv_30_n.setTextColor(getResources().getColor(R.color.white));

              rightSound.start();
              number++;
              CommanClass.disable(llAns30);

          } else  if (v == btSubmit) {
                // Stopping the timer first keeps onFinish from also opening the timeout dialog on
                // top of the score dialog.
                yourCountDownTimer.cancel();
                // The whole answer area goes to CommanClass.disable, and the count as it stands at
                // submit time goes to the score dialog.
                CommanClass.disable(llParent);
                sessionpopup(number);
          }
        }

    /**
     * Shows the time_out_popup layout as a plain dialog whose OK view only dismisses it. Unlike
     * the int overload below, it stores nothing and does not hand off to the next screen.
     */
    private void timeOutPopup(){
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.time_out_popup);
        TextView ivOk = (TextView)openDialog.findViewById(R.id.iv_ok);

        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });

        openDialog.show();
    }

    /**
     * Loads the banner in the adView slot using the shared request in
     * AppController.bannerAdRequest; onCreate calls it right after setting the layout that
     * contains adView.
     */
    private void showAdds(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    /**
     * Result dialog for the end of the countdown. The parameter shadows the field and is final so
     * that the OK listener can capture it.
     */
    private void timeOutPopup(final int number){
        // The mark is saved before the dialog is built, so it is stored even if OK is never
        // pressed.
        localDatabase.setMarks("cn10", String.valueOf(number));

        // A count at or above the threshold stores the next stage "cn11"; a lower count leaves the
        // stored stage as it was.
        if (number>=CommanClass.concentrationTotalNumber){
            localDatabase.setSatage("cn11");
        }

        // The timer path disables the answer area here itself, while the submit path does this in
        // onClick before calling sessionpopup.
        CommanClass.disable(llParent);
        final Dialog openDialog = new Dialog(ConcentrationSessionTen.this);
        openDialog.setContentView(R.layout.session_marks);
        // A touch outside the dialog does not close it, so the OK view is the way on to the
        // hand-off.
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView)openDialog.findViewById(R.id.iv_ok);

        // The total shown is fixed at 30, matching the thirty rows, whatever
        // concentrationTotalNumber holds.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));

        // The three comparisons cover every int, so exactly one branch runs. Equal and above show
        // different pass titles with the next text on OK; below shows the fail title with the
        // restart text. Each branch makes the title visible and puts the time_out string in the
        // header.
        if (number==CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header8));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number>CommanClass.concentrationTotalNumber){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header9));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number<CommanClass.concentrationTotalNumber) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.session_popup_header_fail));
            tvHeader.setText(getResources().getString(R.string.time_out));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // After dismissing, OK passes the count, the literal 10 and false to
                // CommanClass.nextActivityForConcentration.
                CommanClass.nextActivityForConcentration(ConcentrationSessionTen.this,
                        number,
                        10,
                        false);

            }
        });

        openDialog.show();
    }

    /**
     * Result dialog for the submit button. It stores the mark and stage exactly like
     * timeOutPopup(int), but does not disable the answer area itself, because onClick has already
     * done so before calling it.
     */
    private void sessionpopup(final int number){
        // Same key as the timeout path, so either way of ending the session writes its mark under
        // "cn10".
        localDatabase.setMarks("cn10", String.valueOf(number));

        if (number>=CommanClass.concentrationTotalNumber){
            localDatabase.setSatage("cn11");
        }

        // Uses the same session_marks layout and view ids as the timeout dialog, so both methods
        // depend on those ids staying in that layout.
        final Dialog openDialog = new Dialog(ConcentrationSessionTen.this);
        openDialog.setContentView(R.layout.session_marks);
        openDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView)openDialog.findViewById(R.id.tv_title);
        TextView tvHeader = (TextView)openDialog.findViewById(R.id.tv_header);
        TextView tvNumber = (TextView)openDialog.findViewById(R.id.tv_number);
        TextView tvNumberTotel = (TextView)openDialog.findViewById(R.id.tv_number_totel);
        TextView ivOk = (TextView)openDialog.findViewById(R.id.iv_ok);

        // As in the timeout dialog, 30 is the fixed total shown next to the achieved count.
        tvNumberTotel.setText("30");
        tvNumber.setText(String.valueOf(number));

        // Here the pass or fail header goes into tvHeader and a session text into tvTitle, which
        // is the reverse of the timeout dialog; tvTitle's visibility is left as the layout sets
        // it.
        if (number==CommanClass.concentrationTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header8));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number>CommanClass.concentrationTotalNumber){
            tvHeader.setText(getResources().getString(R.string.session_popup_header9));
            tvTitle.setText(getResources().getString(R.string.session_popup_text));
            ivOk.setText(getResources().getString(R.string.next_button_text));
        }else if(number<CommanClass.concentrationTotalNumber) {
            tvHeader.setText(getResources().getString(R.string.session_popup_header_fail));
            tvTitle.setText(getResources().getString(R.string.session_popup_text_fail));
            ivOk.setText(getResources().getString(R.string.restart_button_text));
        }

        // The OK listener captures the final parameter, so the count handed on is the one passed
        // in at submit time.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
                // Same hand-off as the timeout dialog: the count, the literal 10 and false.
                CommanClass.nextActivityForConcentration(ConcentrationSessionTen.this,
                        number,
                        10,
                        false);
            }
        });

        openDialog.show();
    }
}
