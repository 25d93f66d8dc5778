/*
 * Offers the exit choices reached from the dashboard's back key. Back finishes only this screen
 * and returns to the activity below. Exit calls finishAffinity to close this activity and the ones
 * beneath it in the task. Review opens the app's store page. On creation the screen loads a banner
 * ad and shows the shared AppController interstitial if one is loaded, otherwise it requests one.
 */
package com.solbero.locopiolet.exam.BasicActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;

public class ExitScreen extends AppCompatActivity implements View.OnClickListener {
    TextView tvBack, tvExit, tvReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_screen);
        showAdds();
        init();
    }

    private void init() {
        tvReview = (TextView) findViewById(R.id.tv_review);
        tvExit = (TextView) findViewById(R.id.tv_exit);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        tvReview.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == tvBack) {
            finish();

        } else if (v == tvExit) {
            finishAffinity();
        } else if (v == tvReview) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.solbero.locopiolet.exam");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void showAdds(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);

        // Uses the same shared interstitial as the dashboard's onResume, so an ad loaded on one
        // screen may be shown on the other.
        if (AppController.mInterstitialAd.isLoaded()) {
            AppController.mInterstitialAd.show();
        } else {
            AppController.mInterstitialAd.loadAd(AppController.interestitialAdRequest);
        }
    }
}
