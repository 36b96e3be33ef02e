/*
 * Turns battery intents into the battery readout of a ShutterActivity by writing straight into
 * that activity's public views and fields. Each intent first sets the percentage text, then picks
 * the icon by status. Charging starts an animation, full shows its icon plus a toast, and not
 * charging has its own icon. Any other status picks one of five icons in 20-percent bands. Errors
 * during icon selection appear as a toast instead of propagating.
 */
package app.theme.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.widget.Toast;

import dortadex.designer.calender.theme.R;
import dortadex.designer.calender.theme.ShutterActivity;

public class BatteryReceiver extends BroadcastReceiver {

	public BatteryReceiver(ShutterActivity shutterActivity) {
		super();

		this.shutterActivity = shutterActivity;
	}

	public final ShutterActivity shutterActivity;

	@Override
	public void onReceive(Context context, Intent intent) {

		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 1);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
		// Multiplying first keeps integer precision: level 3 of scale 4 gives 300 / 4 = 75, where
		// 3 / 4 * 100 would give 0; with both extras missing the defaults give 100.
		int percent = (level * 100) / scale;

		// Set outside the try, so the text updates even when icon selection throws.
		shutterActivity.batteryText.setText(String.valueOf(percent) + "%");
		try {
			// Charging plays the charging animation instead of the level icon.
			if (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING) {

				shutterActivity.batteryView
						.setBackgroundResource(R.drawable.progress_animation02);
				// The cast needs the view with id status to carry an AnimationDrawable background;
				// otherwise the ClassCastException is caught below and shown as a toast.
				shutterActivity.batteryAnimation = (AnimationDrawable) shutterActivity.overlayView
						.findViewById(R.id.status).getBackground();
				// Posting defers start() to a later turn of the UI message queue instead of
				// running it inside onReceive.
				shutterActivity.batteryView.post(new Runnable() {
					@Override
					public void run() {
						shutterActivity.batteryAnimation.start();
					}
				});

			}

			else {
				// Full and not charging come before the level icons, which cover
				// every percent from 0 to 100.
				if (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL) {
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b5);
					// Shown on every FULL intent received, so repeated intents repeat the toast.
					Toast.makeText(
							shutterActivity.getApplicationContext(),
							"Battery Full Disconnect Charger",
							Toast.LENGTH_LONG).show();
				} else if (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b6);

				} else if (percent <= 20)
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b1);
				else if (percent > 20 && percent <= 40)
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b2);
				else if (percent > 40 && percent <= 60)
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b3);
				else if (percent > 60 && percent <= 80)
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b4);
				else if (percent > 80 && percent <= 100)
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b5);

				else
					shutterActivity.batteryView
							.setBackgroundResource(R.drawable.b5);

			}

		} catch (Exception e) {
			Toast.makeText(shutterActivity.getApplicationContext(),
					"" + e.toString(), Toast.LENGTH_LONG).show();
		}
	}

}
