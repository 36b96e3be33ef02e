package dortadex.designer.calender.theme;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.theme.widgets.BatteryReceiver;
import app.theme.widgets.SwipeGestureListener;

import java.io.File;

/**
 * The lock screen: a full-screen overlay window showing the saved theme, the time and the battery;
 * a vertical swipe or a double tap (handled by SwipeGestureListener) removes it and finishes.
 */
public class ShutterActivity extends Activity implements SwipeGestureListener.ShutterHost {
	public WindowManager windowManager;
	public RelativeLayout overlayView;
	public View batteryView;
	public TextView batteryText;
	public AnimationDrawable batteryAnimation;
	public BatteryReceiver batteryReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// Inflated without a parent because it goes into its own window, not the activity's
		// content.
		overlayView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.shutter_overlay, null);
		batteryView = overlayView.findViewById(R.id.status);
		batteryText = overlayView.findViewById(R.id.battery_text);

		// The theme saved by the photo editor, else a drawable of the app.
		String path = getSharedPreferences("appzsettings", MODE_PRIVATE).getString("wallpaper_bg", null);
		// The existence check makes a path to a deleted file fall back to the drawable.
		if (path != null && new File(path).exists()) {
			overlayView.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(path)));
		} else {
			overlayView.setBackgroundResource(R.drawable.android_robot_2002);
		}

		final SwipeGestureListener swipeListener = new SwipeGestureListener(this, this, windowManager, overlayView);
		overlayView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns the detector's result, so touches it does not consume are not reported
				// as handled.
				return swipeListener.detector.onTouchEvent(event);
			}
		});

		// From Android O, TYPE_PHONE is refused for overlays and TYPE_APPLICATION_OVERLAY takes
		// its place.
		int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_PHONE;
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(overlayView, params);

		batteryReceiver = new BatteryReceiver(this);
		// The battery broadcast is sticky and arrives at once on registering, so the level shows
		// without waiting for a change.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	/**
	 * 1 up, 2 down, 3 left, 4 right. Only the vertical ones unlock, so the horizontal ones say how.
	 */
	public void swipeAction(int direction) {
		if (direction == 3 || direction == 4) {
			Toast.makeText(this, R.string.lock_unlock_hint, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		// Registered in onCreate, so it is always present here.
		unregisterReceiver(batteryReceiver);
		// An overlay window outlives the activity, so it goes too when the activity ends another way.
		if (overlayView.getParent() != null) {
			windowManager.removeView(overlayView);
		}
		super.onDestroy();
	}
}
