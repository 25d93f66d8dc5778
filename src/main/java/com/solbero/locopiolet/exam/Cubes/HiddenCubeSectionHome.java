/*
 * Shows a menu of five session choices plus a sixth entry. Tapping a session header opens that
 * session's option panel and hides the other four, so at most one panel is open at a time. Each
 * panel has three option buttons. Each button checks for internet and then starts SessonOne
 * through SessonFive with a "time" string extra. The sixth entry only shows a coming-soon dialog.
 * On create, a native ad is built into the adSpace layout. On every resume, the shared
 * interstitial is shown or loaded.
 */
package com.solbero.locopiolet.exam.Cubes;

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

public class HiddenCubeSectionHome extends AppCompatActivity implements View.OnClickListener {

    /**
     * Session headers. Headers 1 to 5 toggle the option panels, and header 6 opens the coming-soon
     * dialog.
     */
    TextView tv_session_1, tv_session_2, tv_session_3, tv_session_4, tv_session_5, tv_session_6;

    /**
     * One option panel for each of sessions 1 to 5; there is no panel for session 6.
     */
    LinearLayout ll_session_1_option, ll_session_2_option, ll_session_3_option,
            ll_session_4_option, ll_session_5_option;

    /**
     * Option buttons named tv_sN_X, where N is the session and X is the suffix 3, 6 or 9. Each one
     * starts session N's activity with its own "time" extra.
     */
    TextView tv_s1_3,tv_s1_6,tv_s1_9,tv_s2_3,tv_s2_6,tv_s2_9,tv_s3_3,tv_s3_6,
            tv_s3_9,tv_s4_3,tv_s4_6,tv_s4_9,tv_s5_3,tv_s5_6,tv_s5_9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidden_cube_section_home);

        // showAdds runs right after setContentView, because it looks up the adSpace container in
        // the inflated layout.
        showAdds();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Closes the screen through onBackPressed followed by finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        // init looks up views from the content layout, so it has to run after setContentView.
        init();
    }

    private void init() {
        tv_session_1 = (TextView) findViewById(R.id.tv_session_1);
        tv_session_2 = (TextView) findViewById(R.id.tv_session_2);
        tv_session_3 = (TextView) findViewById(R.id.tv_session_3);
        tv_session_4 = (TextView) findViewById(R.id.tv_session_4);
        tv_session_5 = (TextView) findViewById(R.id.tv_session_5);
        tv_session_6 = (TextView) findViewById(R.id.tv_session_6);

        ll_session_1_option = (LinearLayout) findViewById(R.id.ll_session_1_option);
        ll_session_2_option = (LinearLayout) findViewById(R.id.ll_session_2_option);
        ll_session_3_option = (LinearLayout) findViewById(R.id.ll_session_3_option);
        ll_session_4_option = (LinearLayout) findViewById(R.id.ll_session_4_option);
        ll_session_5_option = (LinearLayout) findViewById(R.id.ll_session_5_option);

        // All panels start hidden, so the screen opens with only the six headers visible until one
        // is tapped.
        ll_session_1_option.setVisibility(View.GONE);
        ll_session_2_option.setVisibility(View.GONE);
        ll_session_3_option.setVisibility(View.GONE);
        ll_session_4_option.setVisibility(View.GONE);
        ll_session_5_option.setVisibility(View.GONE);

        tv_s1_9 = (TextView) findViewById(R.id.tv_s1_9);
        tv_s1_6 = (TextView) findViewById(R.id.tv_s1_6);
        tv_s1_3 = (TextView) findViewById(R.id.tv_s1_3);

        tv_s2_9 = (TextView) findViewById(R.id.tv_s2_9);
        tv_s2_6 = (TextView) findViewById(R.id.tv_s2_6);
        tv_s2_3 = (TextView) findViewById(R.id.tv_s2_3);

        tv_s3_9 = (TextView) findViewById(R.id.tv_s3_9);
        tv_s3_6 = (TextView) findViewById(R.id.tv_s3_6);
        tv_s3_3 = (TextView) findViewById(R.id.tv_s3_3);

        tv_s4_9 = (TextView) findViewById(R.id.tv_s4_9);
        tv_s4_6 = (TextView) findViewById(R.id.tv_s4_6);
        tv_s4_3 = (TextView) findViewById(R.id.tv_s4_3);

        tv_s5_9 = (TextView) findViewById(R.id.tv_s5_9);
        tv_s5_6 = (TextView) findViewById(R.id.tv_s5_6);
        tv_s5_3 = (TextView) findViewById(R.id.tv_s5_3);

        // This activity handles every click, and onClick tells the views apart by reference
        // comparison against these fields.
        tv_session_1.setOnClickListener(this);
        tv_session_2.setOnClickListener(this);
        tv_session_3.setOnClickListener(this);
        tv_session_4.setOnClickListener(this);
        tv_session_5.setOnClickListener(this);
        tv_session_6.setOnClickListener(this);

        // All fifteen option buttons share the same handler. A button that is missing from the
        // layout would make findViewById return null and this call would throw.
        tv_s1_9.setOnClickListener(this);
        tv_s1_6.setOnClickListener(this);
        tv_s1_3.setOnClickListener(this);

        tv_s2_9.setOnClickListener(this);
        tv_s2_6.setOnClickListener(this);
        tv_s2_3.setOnClickListener(this);

        tv_s3_9.setOnClickListener(this);
        tv_s3_6.setOnClickListener(this);
        tv_s3_3.setOnClickListener(this);

        tv_s4_9.setOnClickListener(this);
        tv_s4_6.setOnClickListener(this);
        tv_s4_3.setOnClickListener(this);

        tv_s5_9.setOnClickListener(this);
        tv_s5_6.setOnClickListener(this);
        tv_s5_3.setOnClickListener(this);


    }

    /**
     * Views are matched by identity in an if-else chain. A view that is not one of these fields
     * falls through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        // Each header branch sets all five panels explicitly: its own to VISIBLE and the rest to
        // GONE. Tapping the same header again keeps its panel open rather than closing it.
        if (v == tv_session_1) {
            ll_session_1_option.setVisibility(View.VISIBLE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.GONE);
        } else if (v == tv_session_2) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.VISIBLE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.GONE);
        } else if (v == tv_session_3) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.VISIBLE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.GONE);
        } else if (v == tv_session_4) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.VISIBLE);
            ll_session_5_option.setVisibility(View.GONE);
        } else if (v == tv_session_5) {
            ll_session_1_option.setVisibility(View.GONE);
            ll_session_2_option.setVisibility(View.GONE);
            ll_session_3_option.setVisibility(View.GONE);
            ll_session_4_option.setVisibility(View.GONE);
            ll_session_5_option.setVisibility(View.VISIBLE);
        } else if (v == tv_session_6) {
            // Session 6 has no activity here; the tap only shows the coming-soon dialog.
            commingSoonDilog();
        } else if (v == tv_s1_9) {
            // Every option branch repeats this pattern: check the connection, then start the
            // session activity with a "time" string, or show the no-internet alert and stay on
            // this screen.
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonOne.class);
                // "time" is always put as a String, so the receiving activity has to read a string
                // extra. For example, tv_s1_9 sends "360000" to SessonOne.
                i.putExtra("time", "360000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s1_6) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonOne.class);
                i.putExtra("time", "240000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s1_3) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonOne.class);
                // The 3 variants take their value from the shared CommanClass.time3minut instead
                // of a literal, so changing that constant changes all five sessions.
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s2_9) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonTwo.class);
                i.putExtra("time", "360000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s2_6) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonTwo.class);
                i.putExtra("time", "240000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s2_3) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonTwo.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s3_9) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonThree.class);
                i.putExtra("time", "360000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s3_6) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonThree.class);
                i.putExtra("time", "240000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s3_3) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonThree.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s4_9) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonFour.class);
                i.putExtra("time", "360000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s4_6) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonFour.class);
                i.putExtra("time", "240000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s4_3) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonFour.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s5_9) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonFive.class);
                i.putExtra("time", "360000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s5_6) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonFive.class);
                i.putExtra("time", "240000");
                startActivity(i);
            } else interNetAlertDiloag();
        } else if (v == tv_s5_3) {
            if (CommanClass.isInternet(this)) {
                Intent i = new Intent(this, SessonFive.class);
                i.putExtra("time", CommanClass.time3minut);
                startActivity(i);
            } else interNetAlertDiloag();
        }
    }
    /**
     * Builds the native ad in code rather than in the layout. It uses the application context, the
     * ad unit id from the native_add string, a fixed 360x150 size and a fresh default request. The
     * ad view is then appended to the adSpace LinearLayout.
     */
    private void showAdds() {
        LinearLayout item = (LinearLayout) findViewById(R.id.adSpace);
        NativeExpressAdView adView = new NativeExpressAdView(getApplicationContext());
        adView.setAdUnitId(getResources().getString(R.string.native_add));
        adView.setAdSize(new AdSize(360, 150));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        item.addView(adView);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Same resume logic as the dashboard: show the shared interstitial if it is loaded,
        // otherwise start loading it for a later resume.
        if (AppController.mInterstitialAd.isLoaded()) {
            AppController.mInterstitialAd.show();
        } else {
            AppController.mInterstitialAd.loadAd(AppController.interestitialAdRequest);
        }
    }

    /**
     * Plain dialog with the comming_soon_popup layout, closed only through its OK view or the
     * dialog's default cancel behaviour.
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
        // setCancelable(false) blocks back-press and outside-touch dismissal, so the OK button is
        // the only way to close the alert.
        builder.setMessage("No Internet Found. Please Turn On the Internet For Start The Session.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
