/*
 * Exercises the lock feature under Robolectric: MainActivityLock's toggle and the "set_back"
 * preference, ShutterActivity's battery display and swipe handling, and MyService's screen-off
 * receiver. Broadcasts and posted work only run when the main looper is idled, so each step idles
 * it before asserting. setBack reads the preference with the same "on" default that MyService
 * uses.
 */
package dortadex.designer.calender.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String setBack() {
		return app.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString("set_back", "on");
	}

	@Test
	public void lockToggleFlipsSetBackAndStartsLockWhenOverlaysAllowed() {
		// Granted, so turning the lock on can start the lock screen.
		ShadowSettings.setCanDrawOverlays(true);
		MainActivityLock activity = Robolectric.setupActivity(MainActivityLock.class);
		// Launching the activity starts the service.
		assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		Button toggle = activity.findViewById(R.id.btn_imagemapgestureview);
		// The label names what the next click does: "Off" while set_back is on.
		assertEquals("Lock Screen Off", toggle.getText().toString());

		toggle.performClick();
		assertEquals("off", setBack());
		assertEquals("Lock Screen On", toggle.getText().toString());
		// Turning the lock off starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		toggle.performClick();
		assertEquals("on", setBack());
		assertEquals("Lock Screen Off", toggle.getText().toString());
		// Turning it back on shows the lock at once and starts the service again.
		assertEquals(ShutterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

		// Without the permission, turning it on asks for it instead.
		ShadowSettings.setCanDrawOverlays(false);
		// The first click turns the lock off; the second tries to turn it on and, without the
		// permission, opens settings.
		toggle.performClick();
		toggle.performClick();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
	}

	private void sendBattery(int level, int status) {
		// With a scale of 100 the level is already a percentage; in BatteryManager, status 2 means
		// charging and 3 means discharging.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", level).putExtra("scale", 100).putExtra("status", status));
		// Receivers run on the main looper, so idling delivers the broadcast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void batteryBroadcastShowsLevelIconAndChargingAnimation() {
		ShutterActivity activity = Robolectric.setupActivity(ShutterActivity.class);
		// Discharging at 45%: the text reads 45% and the background is the b3 icon.
		sendBattery(45, 3);
		assertEquals("45%", activity.batteryText.getText().toString());
		assertEquals(R.drawable.b3, shadowOf(activity.batteryView.getBackground()).getCreatedFromResId());

		// Charging swaps the background for an animation, which the activity keeps in
		// batteryAnimation and starts.
		sendBattery(50, 2);
		AnimationDrawable charging = (AnimationDrawable) activity.batteryView.getBackground();
		assertEquals(R.drawable.progress_animation02, shadowOf(charging).getCreatedFromResId());
		assertSame(charging, activity.batteryAnimation);
		assertTrue(charging.isRunning());
	}

	/**
	 * Sends DOWN, two MOVEs and UP, 10 ms apart and evenly spaced; 600 to 200 gives x values of
	 * 600, about 466.7, about 333.3 and 200.
	 */
	private void fling(ShutterActivity activity, long start, float x1, float y1, float x2, float y2) {
		for (int i = 0; i <= 3; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(start, start + i * 10, action,
					x1 + (x2 - x1) * i / 3, y1 + (y2 - y1) * i / 3, 0);
			// Dispatched to the overlay so its touch listener feeds the gesture detector.
			activity.overlayView.dispatchTouchEvent(event);
			event.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean overlayShown(ShutterActivity activity) {
		return ((ShadowWindowManagerImpl) Shadow.extract(activity.windowManager)).getViews().contains(activity.overlayView);
	}

	@Test
	public void verticalFlingUnlocksHorizontalOnlyTellsHow() {
		ShadowChoreographer.setPaused(true); // frames leave the clock alone, so the shine keeps going
		ShutterActivity activity = Robolectric.setupActivity(ShutterActivity.class);
		assertTrue(overlayShown(activity));
		// Depends on the hint being child 3 of the overlay layout.
		ShinnyTextView hint = (ShinnyTextView) activity.overlayView.getChildAt(3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // one frame lays it out
		assertTrue(hint.shineAnimator.isStarted());
		// Base time for the gestures; the second one starts 1000 ms later so the two do not merge.
		long now = SystemClock.uptimeMillis();

		// A 400 px leftward fling only shows the hint toast.
		fling(activity, now, 600, 800, 200, 800);
		assertEquals(app.getString(R.string.lock_unlock_hint), ShadowToast.getTextOfLatestToast());
		assertTrue(overlayShown(activity));
		assertFalse(activity.isFinishing());
		assertTrue(hint.shineAnimator.isStarted());

		// A 600 px upward fling removes the overlay and finishes the activity.
		fling(activity, now + 1000, 400, 1000, 400, 400);
		assertFalse(overlayShown(activity));
		assertTrue(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the window goes at the next frame
		assertFalse(hint.shineAnimator.isStarted()); // and the shine with it
	}

	@Test
	public void serviceShowsLockOnScreenOffOnlyWhileSetBackOn() {
		// create alone registers the receiver; no start command is needed.
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
		Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
		// No preference saved yet, so the default "on" applies.
		app.sendBroadcast(screenOff);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ShutterActivity.class.getName(), started.getComponent().getClassName());
		// The flag must be set to start an activity from the service context.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// commit writes synchronously, so the next broadcast reads "off".
		app.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit().putString("set_back", "off").commit();
		app.sendBroadcast(screenOff);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		// Destroying the service must unregister the receiver.
		service.destroy();
		assertFalse(shadowOf(app).hasReceiverForIntent(screenOff));
	}
}
