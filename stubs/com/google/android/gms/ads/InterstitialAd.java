// Stand-in for the Google Mobile Ads interstitial (InterstitialAd). No ad service is built in:
// an ad never loads, a load request calls back nothing, and showing does nothing.
package g.e.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class g_2 {

    private String adUnitId;
    private AdListener adListener;

    public g_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load request: no ad ever loads, so the listener is not called. */
    public void b(d_2 request) {
    }

    /** Sets the listener. */
    public void c(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    public boolean isLoaded() {
        return a();
    }

    /** Shows the ad if one is loaded; none ever is. */
    public void show() {
    }

    public void f() {
        show();
    }

    public void i() {
        show();
    }
}
