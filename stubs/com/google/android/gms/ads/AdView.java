// Stand-in for the Google Mobile Ads banner view. No ad service is built in: a load request
// shows nothing and calls back nothing, so the view stays empty and takes no height.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Load request: no ad ever loads, so the listener is not called. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
