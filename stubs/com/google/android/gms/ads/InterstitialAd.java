// Stand-in for the Google Mobile Ads interstitial. No ad service is built in: an ad never loads, a
// load request calls back nothing, and showing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load request: no ad ever loads, so the listener is not called. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        // Fixed false; the SDK's is true once loaded.
        return false;
    }

    /** Shows the ad if one is loaded; none ever is. */
    public void show() {
    }
}
