/*
 * Shows a six-item circular menu with a banner ad and an interstitial ad, and on Back opens an
 * exit dialog with four images that link to store pages. onCreate wires the menu, loads both ads,
 * asks for the overlay permission on API 26 and up, and starts eight background tasks. Four of
 * those tasks read text files into linkOne to linkFour, and four download bitmaps into firstImage
 * to fourthImage. The exit dialog in onKeyDown reads whatever those tasks have stored by the time
 * Back is pressed, so it handles null bitmaps and the "h" placeholders. adAction carries the
 * chosen menu item across an interstitial show, and onAdClosed uses it to open the matching
 * screen.
 */
package dortadex.designer.calender.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zhy.view.CircleMenuLayout;

import app.theme.widgets.AdsListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class CircleActivity extends Activity {
	public InterstitialAd interstitialAd = null;
	public AdView adView;
	public CircleMenuLayout menuLayout;
	/**
	 * Set to 11 when Back opens the exit dialog and reset to 0 by the dialog's cancel button.
	 */
	public int exitState = 0;

	/**
	 * adLoaded becomes 1 once the interstitial reports it is loaded. adAction records which screen
	 * waits behind the interstitial: 1 is MainActivityLock, 2 is the live wallpaper picker, 3 is
	 * Demo0, and 123 is set after a close.
	 */
	public int adLoaded = 0, adAction = 0;

	public Bitmap firstImage, secondImage, thirdImage, fourthImage;
	public ProgressDialog firstProgress, secondProgress, thirdProgress, fourthProgress;
	/**
	 * "h" has length 1, so until a fetch task overwrites a link, the exit dialog's length-over-6
	 * test fails and that image's built-in package id is used instead. fallbackLink replaces a
	 * fetched link that equals this app's own package id.
	 */
	public String linkOne = "h", linkTwo = "h", linkThree = "h", linkFour = "h",
			fallbackLink = "h";

	/**
	 * Each URL is passed to its own loader in onCreate; for example, imageUrlSecond goes to
	 * LeftSecondImageLoader, which fills secondImage.
	 */
	public String imageUrlFirst = "http://theme-links.example/one.jpg";
	public String imageUrlThird = "http://theme-links.example/three.jpg";
	public String imageUrlFourth = "http://theme-links.example/four.jpg";
	public String imageUrlSecond = "http://theme-links.example/ten.jpg";

	/**
	 * Parallel arrays: text i labels icon i, and the pos passed to itemClick is that same index,
	 * so reordering one array without the other and the switch changes what a tap does.
	 */
	public String[] mItemTexts = new String[] { "Settings", "Apply LiveWal",
			"Calendar", "Preview Lock", "Rate it ", "Share App " };
	public int[] mItemImgs = new int[] { R.drawable.bsettings,
			R.drawable.ctheme, R.drawable.bcalendar2, R.drawable.clock,
			R.drawable.brate, R.drawable.cshare3, };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cractivity_main02);
		menuLayout = findViewById(R.id.id_menulayout);
		menuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
		// MenuListener's own itemClick does nothing; this anonymous subclass supplies the
		// behaviour for each position.
		menuLayout.setOnMenuItemClickListener(new MenuListener(this) {

			@Override
			public void itemClick(View view, int pos) {
				// Positions follow mItemTexts: 0 Settings, 1 Apply LiveWal, 2 Calendar, 3 Preview
				// Lock, 4 Rate, 5 Share. Each case does what its code shows, whatever the label
				// says.
				switch (pos) {

				case 4:
					// Opens this app's own store listing, using the market scheme first and the
					// web URL as a fallback.
					openStoreListing(getPackageName());
					break;

				case 5:
					// Builds a plain-text share that carries a store link to this package and lets
					// the user pick the target app. Any exception from starting it is ignored.
					try {
						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");
						i.putExtra(Intent.EXTRA_SUBJECT, " ");
						String sAux = "\n Download Full Hindi love Poem Theme Now,Thank you!\n\n";
						sAux = sAux + "https://play.google.com/store/apps/details?id="
								+ getPackageName() + " \n\n";
						i.putExtra(Intent.EXTRA_TEXT, sAux);
						startActivity(Intent.createChooser(i, "Share you Text"));
					} catch (Exception e) {

					}
					break;

				case 2: {
					Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
					Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
					// resolveActivity returns null when no installed app handles the intent;
					// checking first keeps startActivity from throwing ActivityNotFoundException.
					if (webIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(webIntent);
					}
					break;
				}

				case 1:

					startLiveWallpaper(CircleActivity.this);

					break;

				case 0:
					// adAction is set before show() so onAdClosed knows to open MainActivityLock
					// once the ad is dismissed. If no ad is ready, the screen opens at once.
					adAction = 1;
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();

					} else {
						Intent i2 = new Intent(CircleActivity.this, MainActivityLock.class);
						startActivity(i2);
					}
					break;
				case 3:
					// Same pattern as position 0, but onAdClosed opens Demo0 for value 3.
					adAction = 3;
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();

					} else {
						Intent i2 = new Intent(CircleActivity.this, Demo0.class);
						startActivity(i2);
					}
					break;
				}
			}
		});


		// The banner is built in code, takes its unit id from resources, is appended to
		// rootViewGroup at full width, and starts loading immediately.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);

		adView.setAdListener(new AdsListener(this));

		LinearLayout layout = findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(adView, params);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		// The interstitial is requested once here. Its listener requests a new one after a failed
		// load and after every close, so an ad can be ready for the next menu tap.
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_unit_id));

		AdRequest adRequest1 = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest1);
		interstitialAd.setAdListener(new AdsListener(this) {

			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded())
					adLoaded = 1;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

				// A failed load is retried at once, with no delay or limit on attempts.
				AdRequest adRequest = new AdRequest.Builder().build();

				interstitialAd.loadAd(adRequest);
			}

			@Override
			public void onAdClosed() {

				// Opens whichever screen the menu tap recorded in adAction; at most one of these
				// three checks can match.
				if (adAction == 1) {
					Intent i3 = new Intent(CircleActivity.this,
							MainActivityLock.class);
					startActivity(i3);
				}

				if (adAction == 2) {
					startLiveWallpaper(CircleActivity.this);
				}

				if (adAction == 3) {
					Intent i2 = new Intent(CircleActivity.this, Demo0.class);
					startActivity(i2);
				}

				// 123 matches none of the checked values, so a later close with no new menu tap
				// opens nothing.
				adAction = 123;

				AdRequest requestNewInterstitial = new AdRequest.Builder()
						.build();

				interstitialAd.loadAd(requestNewInterstitial);
			}
		});


		// canDrawOverlays exists from API 23, but this prompt runs only on API 26 and up. When the
		// permission is missing, it opens the system settings screen and also shows a long toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (!Settings.canDrawOverlays(this)) {


				promptOverlayPermission();
				try {
					Toast.makeText(this, "Do you want set Sri Kishna Theme  as Lock Screen & Falling on Screen Need to Enable Screen Overlay Permission require",
							Toast.LENGTH_LONG).show();

				} catch (Exception e) {
					e.printStackTrace();
				}

			}


		}

		// Each task starts inside its own try, so an exception while starting one does not stop
		// the rest. On API 11 and later, execute() runs the background work one task at a time in
		// start order, so link four is read first and the images download after all four link
		// files.
		try {
			new LinkFourFetchTask().execute(" ");
		} catch (Exception e) {

		}

		try {
			new LinkThreeFetchTask().execute(" ");
		} catch (Exception e) {

		}


		try {
			new LinkTwoFetchTask().execute(" ");

		} catch (Exception e) {

		}

		try {
			new LinkOneFetchTask().execute(" ");
		} catch (Exception e) {
		}

		// Each image loader shows its own ProgressDialog in onPreExecute, which runs right away on
		// the main thread. Up to four dialogs can therefore be open at once, and each closes only
		// when its own download finishes.
		try {
			new LeftImageLoader().execute(imageUrlFirst);

		} catch (Exception e) {
		}

		try {
			new LeftSecondImageLoader().execute(imageUrlSecond);

		} catch (Exception e) {
		}

		try {
			new LeftThirdImageLoader().execute(imageUrlThird);
		} catch (Exception e) {

		}


		try {
			new LeftFourthImageLoader().execute(imageUrlFourth);
		} catch (Exception e) {
		}

	}


	/** The circle menu's listener; MenuClickListener reaches the activity through it. */
	public static class MenuListener implements CircleMenuLayout.OnMenuItemClickListener {
		public final CircleActivity activity;

		public MenuListener(CircleActivity activity) {
			this.activity = activity;
		}

		@Override
		public void itemClick(View view, int pos) {
		}
	}

	/**
	 * Static entry point that forwards to the given activity's instance method.
	 */
	public static void requestOverlayPermission(CircleActivity activity) {
		activity.promptOverlayPermission();
	}


	/**
	 * Opens the system overlay-permission screen for this package. 5469 is the request code that
	 * onActivityResult matches to check the permission again.
	 */
	public final void promptOverlayPermission() {

		startActivityForResult(
			new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
			5469);
	}



	/**
	 * Despite its name, the parameter is a package id. The market scheme is tried first; if no app
	 * handles it, startActivity throws ActivityNotFoundException, which is caught here, and the
	 * https store URL is opened instead. An exception from that second start is not caught.
	 */
	public void openStoreListing(String publisherId) {
		try {
			String url = "market://details?id="
					+ publisherId;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		} catch (Exception anfe) {
			String url = "https://play.google.com/store/apps/details?id="
					+ publisherId;
			Intent i = new Intent(Intent.ACTION_VIEW);

			i.setData(Uri.parse(url));

			startActivity(i);
		}
	}



	/**
	 * Asks the system to preview BubbleWallpaperService directly. The ComponentName takes the
	 * package name of CircleActivity's package and the service's canonical class name. If that
	 * request throws, it falls back to the general live wallpaper chooser, and a second failure is
	 * ignored.
	 */
	public static void startLiveWallpaper(Activity activity) {

		Intent intent = new Intent();

		try {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

			intent.putExtra(
					WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(CircleActivity.class.getPackage().getName(),

							BubbleWallpaperService.class.getCanonicalName()));

			activity.startActivityForResult(intent, 0);
		} catch (Exception ex1) {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			try {
				activity.startActivityForResult(intent, 0);
			} catch (Exception ex2) {
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Re-opens the settings screen every time the user returns without granting the
		// permission, so the user stays in this loop until it is granted.
		if (requestCode == 5469) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(this)) {
					promptOverlayPermission();
				}
			}
		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {

		// Only the Back key builds and shows the exit dialog. The method returns false for every
		// key and does not call super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitState = 11;
			LayoutInflater inflater = LayoutInflater.from(CircleActivity.this);
			View v = inflater.inflate(R.layout.exitpage, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(
					CircleActivity.this, R.style.NewDialog);

			builder.setView(v);

			builder.setCancelable(true);

			final AlertDialog dialog = builder.create();

			final ImageView exit = v.findViewById(R.id.exit);
			final ImageView cancel = v.findViewById(R.id.cancel);

			ImageView exit4 = v.findViewById(R.id.exit4);
			ImageView rate = v.findViewById(R.id.rate);
			final Window window = dialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			ImageView lefle11 = v.findViewById(R.id.lefle11);
			ImageView lefle12 = v.findViewById(R.id.lefle12);
			ImageView lefle13 = v.findViewById(R.id.lefle13);
			ImageView lefle14 = v.findViewById(R.id.lefle14);

			// A null bitmap, from a loader that has not finished or that failed, leaves the image
			// the layout already sets.
			if (fourthImage != null)
				lefle14.setImageBitmap(fourthImage);

			if (thirdImage != null)
				lefle13.setImageBitmap(thirdImage);

			if (secondImage != null)
				lefle12.setImageBitmap(secondImage);

			if (firstImage != null)
				lefle11.setImageBitmap(firstImage);



			// The four views share one Animation instance, so they all run the same motion
			// together.
			Animation animation = AnimationUtils.loadAnimation(
					CircleActivity.this, R.anim.somet);

			lefle11.startAnimation(animation);
			lefle12.startAnimation(animation);
			lefle13.startAnimation(animation);
			lefle14.startAnimation(animation);


			exit4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Closes the activity and then the dialog; exit does the same.
					finish();
					dialog.dismiss();
				}
			});


			rate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			exit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					finish();
					dialog.dismiss();
				}
			});


			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Resets exitState and closes only the dialog, leaving the activity open.
					exitState = 0;
					dialog.dismiss();
				}
			});


			lefle11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Chooses the target in three cases. If linkOne is still "h" (length 1), the
					// built-in id "example.Transparent" is used. If a fetched id equals
					// getPackageName(), fallbackLink is used. Any other fetched id longer than 6
					// characters is used as is.
					final String packageName = getPackageName();

					try {
						openStoreListing(linkOne.length() > 6 ? (linkOne
								.equals(packageName) ? fallbackLink : linkOne)
								: "example.Transparent");

					} catch (Exception anfe) {
					}

					dialog.dismiss();

				}
			});


			lefle12.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {


					final String packageName = getPackageName();

					try {
						// Same choice as the first image, using linkTwo and its own built-in id.
						openStoreListing(linkTwo.length() > 6 ? (linkTwo
								.equals(packageName) ? fallbackLink : linkTwo)
								: "example.mycomputerthemefilemanager");

					} catch (Exception anfe) {
					}

					dialog.dismiss();

				}
			});


			lefle13.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {


					final String packageName = getPackageName();

					try {
						// Same choice as the first image, using linkThree and its own built-in id.
						openStoreListing(linkThree.length() > 6 ? (linkThree
								.equals(packageName) ? fallbackLink
								: linkThree) : "example.mypdfscanner");

					} catch (Exception anfe) {
					}

					dialog.dismiss();

				}
			});


			lefle14.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {


					final String packageName = getPackageName();

					try {
						// Same choice as the first image, using linkFour and its own built-in id.
						openStoreListing(linkFour.length() > 6 ? (linkFour
								.equals(packageName) ? fallbackLink : linkFour)
								: "example.Appbackup");

					} catch (Exception anfe) {
					}

					dialog.dismiss();

				}
			});

			// Clears the dim-behind flag and centres the dialog. These attributes take effect when
			// setAttributes is called below, before show().
			layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			layoutParams.gravity = Gravity.CENTER;


			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				public void onShow(DialogInterface dialogInterface) {
					// Looks up a platform view id by name at runtime. If no such view exists in
					// this dialog, the null check skips the colour change.
					int titleDividerId = getResources().getIdentifier(
							"titleDivider", "id", "android");
					View titleDivider = dialog
							.findViewById(titleDividerId);
					if (titleDivider != null) {

						titleDivider.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			});


			window.setAttributes(layoutParams);

			// The transparent window background lets the inflated exitpage layout set the dialog's
			// visible shape.
			dialog.getWindow()
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			dialog.show();
		}

		return false;
	}


	/**
	 * Raw AsyncTask: args[0] must be the image URL string, and the result is the decoded Bitmap or
	 * null.
	 */
	public class LeftImageLoader extends AsyncTask {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			firstProgress = new ProgressDialog(CircleActivity.this);
			firstProgress.setMessage("Loading...");
			firstProgress.setIndeterminate(false);
			firstProgress.show();
		}

		@Override
		public Object doInBackground(Object... args) {
			String imageURL = (String) args[0];

			Bitmap bitmap = null;
			// try-with-resources closes the stream. A network error is caught and printed, and
			// decodeStream returns null for data it cannot decode, so either failure yields null.
			try (InputStream in = new URL(imageURL).openStream()) {

				bitmap = BitmapFactory.decodeStream(in);


			} catch (Exception e) {

				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		public void onPostExecute(Object result) {
			Bitmap bitmap = (Bitmap) result;

			// Runs on the main thread and stores the result even when it is null, then closes this
			// loader's dialog.
			firstImage = bitmap;
			firstProgress.dismiss();
		}
	}

	// Reads the store package id shown behind the fourth exit-page image
	public class LinkFourFetchTask extends AsyncTask {


		public void onPreExecute() {

			super.onPreExecute();

		}


		@Override

		public Object doInBackground(Object... params) {

			// Reads every line of the file, and each line overwrites linkFour, so the last line
			// wins. An empty file or a failed request leaves the previous value, at first "h".
			// Each toast reads linkFour when it runs, so it can show a later line than the one
			// that queued it.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					new URL("http://theme-links.example/link4.txt").openStream()))) {
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					linkFour = inputLine;

					// a toast is shown from the main thread
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"msg msg: " + linkFour, Toast.LENGTH_LONG).show();
						}
					});
				}

			} catch (Exception e2) {

			}

			return null;

		}


		@Override
		public void onProgressUpdate(Object... values) {
			String text = ((String[]) values)[0];
			Log.d("ANDRO_ASYNC", text);
		}


		@Override
		public void onPostExecute(Object result) {
		}
	}

	public class LinkThreeFetchTask extends AsyncTask {


		public void onPreExecute() {

			super.onPreExecute();

		}


		@Override
		public Object doInBackground(Object... params) {

			// Same reading loop as LinkFourFetchTask, filling linkThree from its own file.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					new URL("http://theme-links.example/link3.txt").openStream()))) {
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					linkThree = inputLine;

					// a toast is shown from the main thread
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"msg msg: " + linkThree, Toast.LENGTH_LONG).show();
						}
					});
				}

			} catch (Exception e2) {

			}

			return null;

		}


		@Override
		public void onProgressUpdate(Object... values) {
			String text = ((String[]) values)[0];
			Log.d("ANDRO_ASYNC", text);
		}


		@Override
		public void onPostExecute(Object result) {
		}
	}


	public class LinkTwoFetchTask extends AsyncTask {

		public void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		public Object doInBackground(Object... params) {

			// Same reading loop as LinkFourFetchTask, filling linkTwo from its own file.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					new URL("http://theme-links.example/link2.txt").openStream()))) {
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					linkTwo = inputLine;

					// a toast is shown from the main thread
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"msg msg: " + linkTwo, Toast.LENGTH_LONG).show();
						}
					});
				}

			} catch (Exception e2) {

			}

			return null;

		}

		@Override
		public void onProgressUpdate(Object... values) {
			String text = ((String[]) values)[0];
			Log.d("ANDRO_ASYNC", text);
		}

		@Override
		public void onPostExecute(Object result) {

		}
	}


	public class LinkOneFetchTask extends AsyncTask {


		public void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		public Object doInBackground(Object... params) {

			// Same reading loop as LinkFourFetchTask, filling linkOne from its own file.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					new URL("http://theme-links.example/link1.txt").openStream()))) {
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					linkOne = inputLine;

					// a toast is shown from the main thread
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"msg msg: " + linkOne, Toast.LENGTH_LONG).show();
						}
					});
				}

			} catch (Exception e2) {


			}

			return null;

		}


		@Override
		public void onProgressUpdate(Object... values) {
			String text = ((String[]) values)[0];
			Log.d("ANDRO_ASYNC", text);
		}


		@Override
		public void onPostExecute(Object result) {

		}
	}


	/**
	 * Same download-and-decode steps as LeftImageLoader, storing into secondImage and closing
	 * secondProgress.
	 */
	public class LeftSecondImageLoader extends AsyncTask {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			secondProgress = new ProgressDialog(CircleActivity.this);
			secondProgress.setMessage("Loading...");
			secondProgress.setIndeterminate(false);
			secondProgress.show();
		}

		@Override
		public Object doInBackground(Object... args) {
			String imageURL = (String) args[0];

			Bitmap bitmap = null;
			try (InputStream in = new URL(imageURL).openStream()) {

				bitmap = BitmapFactory.decodeStream(in);


			} catch (Exception e) {

				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		public void onPostExecute(Object result) {
			Bitmap bitmap = (Bitmap) result;

			secondImage = bitmap;
			secondProgress.dismiss();
		}
	}


	/**
	 * Same download-and-decode steps as LeftImageLoader, storing into thirdImage and closing
	 * thirdProgress.
	 */
	public class LeftThirdImageLoader extends AsyncTask {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			thirdProgress = new ProgressDialog(CircleActivity.this);
			thirdProgress.setMessage("Loading...");
			thirdProgress.setIndeterminate(false);
			thirdProgress.show();
		}

		@Override
		public Object doInBackground(Object... args) {
			String imageURL = (String) args[0];

			Bitmap bitmap = null;
			try (InputStream in = new URL(imageURL).openStream()) {

				bitmap = BitmapFactory.decodeStream(in);

			} catch (Exception e) {

				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		public void onPostExecute(Object result) {
			Bitmap bitmap = (Bitmap) result;

			thirdImage = bitmap;
			thirdProgress.dismiss();
		}
	}

	/**
	 * Same download-and-decode steps as LeftImageLoader, storing into fourthImage and closing
	 * fourthProgress.
	 */
	public class LeftFourthImageLoader extends AsyncTask {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			fourthProgress = new ProgressDialog(CircleActivity.this);
			fourthProgress.setMessage("Loading...");
			fourthProgress.setIndeterminate(false);
			fourthProgress.show();
		}

		@Override
		public Object doInBackground(Object... args) {
			String imageURL = (String) args[0];

			Bitmap bitmap = null;
			try (InputStream in = new URL(imageURL).openStream()) {

				bitmap = BitmapFactory.decodeStream(in);

			} catch (Exception e) {

				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		public void onPostExecute(Object result) {
			Bitmap bitmap = (Bitmap) result;

			fourthImage = bitmap;
			fourthProgress.dismiss();
		}
	}
}
