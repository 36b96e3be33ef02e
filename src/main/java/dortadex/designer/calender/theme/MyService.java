/*
 * Registers a screen-off receiver for the service's lifetime and unregisters it in onDestroy. Each
 * screen-off re-reads the lock setting and starts the lock screen only when that setting is on.
 */
package dortadex.designer.calender.theme;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While running, shows the lock screen each time the screen goes off, as long as "set_back" in
 * "cube2settings" is "on".
 */
public class MyService extends Service {
	public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Defaults to "on", so with no saved value the lock shows.
			String state = getSharedPreferences("cube2settings", MODE_PRIVATE).getString("set_back", "on");
			if (state.equals("on")) {
				Intent lock = new Intent(MyService.this, ShutterActivity.class);
				// Required to start an activity from a service context, which has no task of its
				// own.
				lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lock);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Start-only service; binding gets no binder.
		return null;
	}
}
