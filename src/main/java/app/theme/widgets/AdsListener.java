package app.theme.widgets;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The app's ad listener; screens override the callbacks they need.
 */
public class AdsListener extends AdListener {

    public final Activity activity;

    /**
     * Keeps the activity so that subclass callbacks can act on their screen.
     */
    public AdsListener(Activity activity) {
        this.activity = activity;
    }
}
