// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad is ever served here, so it never
// reports loaded and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Fixed false; the SDK's is true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
