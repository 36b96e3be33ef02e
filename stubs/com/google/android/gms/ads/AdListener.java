// Stand-in for the Google Mobile Ads listener base class. No ad service is built in, so no ad ever
// loads and nothing calls these callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
