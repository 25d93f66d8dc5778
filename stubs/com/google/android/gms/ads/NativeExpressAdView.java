// Stand-in for the Google Mobile Ads SDK's NativeExpressAdView: no ad is ever served here, so the
// view takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed 0 height; the SDK sizes it by AdSize.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
