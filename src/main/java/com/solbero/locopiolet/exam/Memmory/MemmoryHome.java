/*
 * Shows a screen of memory sessions. Tapping a session label reveals that session's option panel
 * and hides the other four, so at most one panel is open at a time. Tapping an option checks the
 * network through CommanClass.isInternet and then either starts a session activity with a "time"
 * extra or shows a blocking alert. The sixth label opens a popup from comming_soon_popup instead.
 * A native ad goes into adSpace when the screen is created, and each resume either shows the
 * shared interstitial from AppController or requests a new one.
 */
package com.solbero.locopiolet.exam.Memmory;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;

/**
 * Acts as the single click listener for all session labels and option views; onClick tells them
 * apart by reference.
 */
public class MemmoryHome extends AppCompatActivity implements View.OnClickListener{
    /**
     * Six session labels, of which only the first five have an option panel.
     */
    TextView tv_session_1,tv_session_2,tv_session_3,tv_session_4,tv_session_5,tv_session_6;
    /**
     * Option panels for sessions 1 to 5, hidden in init and toggled one at a time by onClick.
     */
    LinearLayout ll_session_1_option,ll_session_2_option,ll_session_3_option,ll_session_4_option,ll_session_5_option;
    /**
     * Per-session option views: the _9 view launches with CommanClass.time2minut and the _6 view
     * with CommanClass.time3minut.
     */
    TextView tv_s1_3,tv_s1_6,tv_s1_9;
    TextView tv_s2_3,tv_s2_6,tv_s2_9;
    TextView tv_s3_3,tv_s3_6,tv_s3_9;
    TextView tv_s4_3,tv_s4_6,tv_s4_9;
    TextView tv_s5_3,tv_s5_6,tv_s5_9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memmory_home);
        // The ad only needs the adSpace view that setContentView has just inflated, so it can be
        // requested before the toolbar is set up.
        showAdds();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar installed
        // it on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow runs the normal back handling and then finish, so tapping it leaves this
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // init must follow setContentView, since every findViewById in it reads the inflated
        // memmory_home layout.
        init();
    }

    private void init() {

        tv_session_1 = (TextView)findViewById(R.id.tv_session_1);
        tv_session_2 = (TextView)findViewById(R.id.tv_session_2);
        tv_session_3 = (TextView)findViewById(R.id.tv_session_3);
        tv_session_4 = (TextView)findViewById(R.id.tv_session_4);
        tv_session_5 = (TextView)findViewById(R.id.tv_session_5);
        tv_session_6 = (TextView)findViewById(R.id.tv_session_6);
        ll_session_1_option = (LinearLayout)findViewById(R.id.ll_session_1_option);
        ll_session_2_option = (LinearLayout)findViewById(R.id.ll_session_2_option);
        ll_session_3_option = (LinearLayout) findViewById(R.id.ll_session_3_option);
        ll_session_4_option = (LinearLayout)findViewById(R.id.ll_session_4_option);
        ll_session_5_option = (LinearLayout)findViewById(R.id.ll_session_5_option);
        // Panels start hidden so the screen opens with only the session labels showing.
        ll_session_1_option.setVisibility(View.GONE);
        ll_session_2_option.setVisibility(View.GONE);
        ll_session_3_option.setVisibility(View.GONE);
        ll_session_4_option.setVisibility(View.GONE);
        ll_session_5_option.setVisibility(View.GONE);

        tv_s1_9  = (TextView)findViewById(R.id.tv_s1_9);
        tv_s1_6 = (TextView)findViewById(R.id.tv_s1_6);


        tv_s2_9  = (TextView)findViewById(R.id.tv_s2_9);
        tv_s2_6 = (TextView)findViewById(R.id.tv_s2_6);


        tv_s3_9  = (TextView)findViewById(R.id.tv_s3_9);
        tv_s3_6 = (TextView)findViewById(R.id.tv_s3_6);

        tv_s4_9  = (TextView)findViewById(R.id.tv_s4_9);
        tv_s4_6 = (TextView)findViewById(R.id.tv_s4_6);


        tv_s5_9  = (TextView)findViewById(R.id.tv_s5_9);
        tv_s5_6 = (TextView)findViewById(R.id.tv_s5_6);

        // Every view registers this activity, so all taps arrive in onClick.
        tv_session_1.setOnClickListener(this);
        tv_session_2.setOnClickListener(this);
        tv_session_3.setOnClickListener(this);
        tv_session_4.setOnClickListener(this);
        tv_session_5.setOnClickListener(this);
        tv_session_6.setOnClickListener(this);

        tv_s1_9.setOnClickListener(this);
        tv_s1_6.setOnClickListener(this);

        tv_s2_9.setOnClickListener(this);
        tv_s2_6.setOnClickListener(this);

        tv_s3_9.setOnClickListener(this);
        tv_s3_6.setOnClickListener(this);

        tv_s4_9.setOnClickListener(this);
        tv_s4_6.setOnClickListener(this);

        tv_s5_9.setOnClickListener(this);
        tv_s5_6.setOnClickListener(this);





    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity with a field. A session branch sets
        // its own panel VISIBLE and the other four GONE; for example, tapping session 3 while
        // panel 1 is open hides panel 1 and shows panel 3.
        if (v == tv_session_1) {
            ll_session_1_option.setVisibility(View.VISIBLE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.GONE);
        }
        else if (v == tv_session_2) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.VISIBLE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.GONE);
        }
        else if (v == tv_session_3) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.VISIBLE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.GONE);
        }

        else if (v == tv_session_4) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.VISIBLE);
            ll_session_5_option.setVisibility(View.GONE);
        }

        else if (v == tv_session_5) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.VISIBLE);
        }
        else if (v == tv_session_6) {
            // Session 6 has no panel and only shows the popup.
            commingSoonDilog();
        }
        else if (v == tv_s1_9) {
            // Launching depends on connectivity: with no connection no activity starts and the
            // alert is shown instead.
            if (CommanClass.isInternet(this)){
                Intent i = new Intent(MemmoryHome.this, MemmorySessionOne.class);
                // The chosen duration travels under the key "time"; the two option views of a
                // session differ only in this value.
                i.putExtra("time", CommanClass.time2minut);
                startActivity(i);
            }else {
                interNetAlertDiloag();
            }

        }
        else if (v == tv_s1_6) {
            if (CommanClass.isInternet(this)){
                Intent i = new Intent(MemmoryHome.this, MemmorySessionOne.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);

            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s2_9) {
            if (CommanClass.isInternet(this)){
                // Session two's options follow the same check-then-launch pattern with
                // MemmorySessionTwo.
                Intent i = new Intent(MemmoryHome.this, MemmorySessionTwo.class);
                i.putExtra("time", CommanClass.time2minut);
                startActivity(i);


            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s2_6) {
            if (CommanClass.isInternet(this)){
                Intent i = new Intent(MemmoryHome.this, MemmorySessionTwo.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);

            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s3_9) {
            if (CommanClass.isInternet(this)){
                // Session three's options launch MemmorySessionThree with the same two durations.
                Intent i = new Intent(MemmoryHome.this, MemmorySessionThree.class);
                i.putExtra("time", CommanClass.time2minut);
                startActivity(i);


            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s3_6) {
            if (CommanClass.isInternet(this)){
                Intent i = new Intent(MemmoryHome.this, MemmorySessionThree.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);

            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s4_9) {
            if (CommanClass.isInternet(this)){
                // Session four's options launch MemmorySessionFour with the same two durations.
                Intent i = new Intent(MemmoryHome.this, MemmorySessionFour.class);
                i.putExtra("time", CommanClass.time2minut);
                startActivity(i);


            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s4_6) {
            if (CommanClass.isInternet(this)){
                Intent i = new Intent(MemmoryHome.this, MemmorySessionFour.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);

            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s5_9) {
            if (CommanClass.isInternet(this)){
                Intent i = new Intent(MemmoryHome.this, MemmorySessionOne.class);
                i.putExtra("time", CommanClass.time2minut);
                startActivity(i);


            }else {
                interNetAlertDiloag();
            }
        }
        else if (v == tv_s5_6) {
            if (CommanClass.isInternet(this)){
                Intent i = new Intent(MemmoryHome.this, MemmorySessionOne.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);

            }else {
                interNetAlertDiloag();
            }
        }


    }
    /**
     * Builds a NativeExpressAdView in code with the native_add unit id and a 360 by 150 dp size.
     * It loads a default AdRequest and appends the view to the adSpace layout.
     */
    private void showAdds() {
        LinearLayout item = (LinearLayout)findViewById(R.id.adSpace);
        NativeExpressAdView adView = new NativeExpressAdView(getApplicationContext());

        adView.setAdUnitId(getResources().getString(R.string.native_add));
        adView.setAdSize(new AdSize(360,150));

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        item.addView(adView);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial lives in static AppController fields. If it has not loaded yet, this
        // resume only starts a load, so the ad can show on a later resume.
        if (AppController.mInterstitialAd.isLoaded()){
            AppController.mInterstitialAd.show();
        }else {
            AppController.mInterstitialAd.loadAd(AppController.interestitialAdRequest);
        }
    }

    /**
     * Builds a plain Dialog from comming_soon_popup; the iv_ok view in that layout dismisses it.
     */
    private void commingSoonDilog() {
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.comming_soon_popup);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }

    private void interNetAlertDiloag() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops the back key and outside taps from closing the alert, so the
        // OK button is the only way to close it.
        builder.setMessage("No Internet Found. Please Turn On the Internet For Start The Session.").setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
