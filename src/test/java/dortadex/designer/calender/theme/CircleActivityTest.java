/*
 * Launches CircleActivity under Robolectric with the overlay permission granted or denied. It
 * clicks menu children by index and inspects the intents they start. The Back dialog's buttons are
 * then checked one at a time.
 */
package dortadex.designer.calender.theme;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu: its items (through MenuClickListener and CircleActivity.MenuListener) and Back's exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {

    /**
     * The permission is set before setup because onCreate already checks it and asks when it is
     * missing.
     */
    private CircleActivity start(boolean overlays) {
        ShadowSettings.setCanDrawOverlays(overlays);
        return Robolectric.buildActivity(CircleActivity.class).setup().get();
    }

    /**
     * Started intents queue up, so each click takes one; the result is null when the click started
     * nothing.
     */
    private static Intent click(CircleActivity activity, int item) {
        activity.menuLayout.getChildAt(item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        CircleActivity activity = start(true);
        String pkg = activity.getPackageName();

        // Items 0 and 6 both open MainActivityLock.
        assertEquals(MainActivityLock.class.getName(), click(activity, 0).getComponent().getClassName());

        // the chooser intent names the wallpaper (its action is changed after the start)
        assertEquals(new ComponentName(pkg, BubbleWallpaperService.class.getName()), click(activity, 1)
                .getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        // Item 2 opens Demo0.
        assertEquals(Demo0.class.getName(), click(activity, 2).getComponent().getClassName());

        // Rating opens a market link built from the app's own package name.
        Intent rate = click(activity, 4);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());

        // Sharing wraps a SEND intent in a chooser; the shared text ends with the same id.
        Intent share = click(activity, 5);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + pkg));

        assertEquals(MainActivityLock.class.getName(), click(activity, 6).getComponent().getClassName());
    }

    @Test
    public void previewLockAsksForOverlaysUntilAllowed() {
        // Denied at launch, so onCreate's permission request is queued first.
        CircleActivity activity = start(false);
        ShadowActivity shadow = shadowOf(activity);
        // onCreate asks once at launch
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadow.getNextStartedActivityForResult().intent.getAction());

        // Item 3 prompts again while the permission is still missing, instead of opening the lock.
        activity.menuLayout.getChildAt(3).performClick();
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, prompt.intent.getAction());
        // The package URI scopes the settings screen to this app.
        assertEquals("package:" + activity.getPackageName(), prompt.intent.getDataString());
        assertEquals(5469, prompt.requestCode);

        // Once granted, the same item opens the lock screen directly.
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(ShutterActivity.class.getName(), click(activity, 3).getComponent().getClassName());
    }

    private static Dialog back(CircleActivity activity) {
        // Calls onKeyDown directly with a Back key-down event.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The most recently shown dialog, so each call checks the one that Back just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backOpensExitDialog() {
        CircleActivity activity = start(true);

        Dialog dialog = back(activity);
        // Cancel closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // no link was fetched from the promo server: the fallback listing opens
        dialog = back(activity);
        dialog.findViewById(R.id.lefle11).performClick();
        assertFalse(dialog.isShowing());
        // The dialog closes and a fixed store listing opens, but the app does not finish.
        assertEquals("market://details?id=example.Transparent",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // Only exit finishes the activity.
        back(activity).findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
