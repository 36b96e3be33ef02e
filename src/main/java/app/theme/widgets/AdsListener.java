package app.theme.widgets;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The app's ad listener; screens override a() closed, b(int) failed and e() loaded.
 */
public class AdsListener extends AdListener {

    public final Activity activity;

    public AdsListener(Activity activity) {
        this.activity = activity;
    }
}
