// Stand-in for the Google Mobile Ads request, built with its Builder. It carries nothing: no ad is
// ever requested from a server.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
