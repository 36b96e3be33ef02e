// Stand-in for the Google Mobile Ads listener base class (obfuscated callback names). No ad
// service is built in, so no ad ever loads and nothing calls these callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void b(int errorCode) {
    }

    /** The ad was loaded. */
    public void e() {
    }
}
