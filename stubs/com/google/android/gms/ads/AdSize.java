// Stand-in for the Google Mobile Ads banner size; BANNER is the size the app asks for.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
