// Stand-in for the Google Mobile Ads SDK's AdSize: no ad is ever served here.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Size is dropped; the SDK's AdSize keeps it.
     */
    public AdSize(int width, int height) {
    }
}
