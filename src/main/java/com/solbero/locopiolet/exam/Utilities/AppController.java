/*
 * Creates, once when the process starts, the banner request, the interstitial request and the
 * interstitial that screens read through static fields.
 */
package com.solbero.locopiolet.exam.Utilities;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The application. It builds the ad requests and the interstitial that every screen shares, once,
 * when the app starts.
 */
public class AppController extends Application {

    public static AdRequest bannerAdRequest;
    public static AdRequest interestitialAdRequest;
    public static InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        // Application.onCreate runs before any activity, so these statics are set before a screen
        // reads them.
        super.onCreate();
        bannerAdRequest = new AdRequest.Builder().build();
        interestitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
    }
}
