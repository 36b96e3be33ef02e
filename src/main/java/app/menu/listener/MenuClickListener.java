/*
 * Turns a click on one circle-menu item into an action, chosen by the fixed index given at
 * construction. Nothing runs until the layout has an item listener set. That listener is cast to
 * the host screen's MenuListener, whose activity supplies the interstitial ad, the exitState,
 * adLoaded and adAction fields, and the context for starting screens.
 */
package app.menu.listener;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import dortadex.designer.calender.theme.CircleActivity;
import dortadex.designer.calender.theme.Demo0;
import dortadex.designer.calender.theme.MainActivityLock;
import dortadex.designer.calender.theme.ShutterActivity;

import com.zhy.view.CircleMenuLayout;

/**
 * Click handler for one item of the circle menu; the item's position selects the action.
 */
public class MenuClickListener implements View.OnClickListener {

    /**
     * Position of the item in the circle menu; values 0 through 6 each trigger an action, and any
     * other value does nothing.
     */
    public final int index;
    public final CircleMenuLayout menuLayout;


    public MenuClickListener(CircleMenuLayout layout, int i) {
        this.menuLayout = layout;
        this.index = i;
    }

    @Override
    public void onClick(View v) {

        // The listener is read at click time rather than at construction, so one set on the layout
        // later still applies; while it is null the click is ignored.
        CircleMenuLayout.OnMenuItemClickListener listener = menuLayout.onMenuItemClickListener;

        if (listener != null) {


            int position = index;

            CircleActivity.MenuListener menuListener = (CircleActivity.MenuListener) listener;
            if (position == 0) {
                // Positions 0 to 2 share one pattern: with an ad loaded, it is shown only while
                // exitState is 0, but adLoaded and adAction are set either way, with adAction
                // recording the item (1, 2 or 3 for positions 0, 1, 2). Without a loaded ad the
                // target opens at once.
                if (menuListener.activity.interstitialAd.isLoaded()) {
                    if (menuListener.activity.exitState == 0) {
                        menuListener.activity.interstitialAd.show();
                    }
                    menuListener.activity.adLoaded = 0;
                    menuListener.activity.adAction = 1;
                } else {
                    menuListener.activity.startActivity(new Intent(menuListener.activity, MainActivityLock.class));
                }
            }
            if (position == 1) {
                // Any exception from the ad check or from starting the live wallpaper is
                // swallowed, so the click then has no visible effect.
                try {
                    if (menuListener.activity.interstitialAd.isLoaded()) {
                        if (menuListener.activity.exitState == 0) {
                            menuListener.activity.interstitialAd.show();
                        }
                        menuListener.activity.adLoaded = 0;
                        menuListener.activity.adAction = 2;
                    } else {
                        CircleActivity.startLiveWallpaper(menuListener.activity);
                    }
                } catch (Exception exception) {
                }
            }
            if (position == 2) {
                if (menuListener.activity.interstitialAd.isLoaded()) {
                    if (menuListener.activity.exitState == 0) {
                        menuListener.activity.interstitialAd.show();
                    }
                    menuListener.activity.adLoaded = 0;
                    menuListener.activity.adAction = 3;
                } else {
                    menuListener.activity.startActivity(new Intent(menuListener.activity, Demo0.class));
                }
            }
            if (position == 3) {
                // The overlay check only runs on API 26 and later; when permission is missing,
                // this click requests it and does not open the shutter screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Settings.canDrawOverlays(menuListener.activity)) {
                    CircleActivity.requestOverlayPermission(menuListener.activity);
                } else {
                    try {
                        menuListener.activity.startActivity(new Intent(menuListener.activity, ShutterActivity.class));
                    } catch (Exception exception) {
                    }
                }
            }
            if (position == 4) {
                // Opens the store listing for this app's own package name.
                menuListener.activity.openStoreListing(menuListener.activity.getPackageName());
            }
            if (position == 5) {
                // Shares a store link built from this app's package name through a chooser limited
                // to apps accepting text/html.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Ramadan Moon Clock");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + menuListener.activity.getPackageName());
                menuListener.activity.startActivity(Intent.createChooser(intent, "Send Email"));
            }
            if (position == 6) {
                // Unlike position 0, this opens the lock screen directly, with no interstitial
                // check.
                menuListener.activity.startActivity(new Intent(menuListener.activity, MainActivityLock.class));
            }
        }
    }
}
