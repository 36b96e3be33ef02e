/*
 * Home screen with a banner ad, a preloaded interstitial ad, and buttons for themes, a live
 * wallpaper, the language list and a lock-screen toggle. When the interstitial is loaded, the
 * theme button shows it and stores the action in pendingChoice; closing the ad runs that action
 * and loads a new ad. The toggle keeps its state as "set_back" in the private "cube2settings"
 * preferences, which defaults to on. Turning it on starts MyService and the shutter screen, first
 * asking for overlay permission on Android O and later.
 */
package dortadex.designer.calender.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.theme.widgets.AdsListener;

/**
 * adReady is set to 1 when an interstitial finishes loading and to 0 when the theme button handles
 * a loaded one; nothing shown here reads it.
 */
public class MainActivityLock extends Activity {  public AdView adView;public int adReady;public InterstitialAd interstitialAd = null;
/**
 * lastKeyAction becomes 11 when Back is pressed; while it is nonzero the theme button no longer
 * shows the interstitial.
 */
public int lastKeyAction = 0;
/**
 * pendingChoice 1 means open the theme screen when the ad closes and 2 means start the live
 * wallpaper; any other value, including the reset value 123, does nothing.
 */
public int pendingChoice = 0;   public Button selectThemesButton, lockToggleButton, moreButton;  
/**
 * 5469 is the request code that onActivityResult checks before asking again.
 */
public final void requestOverlayPermission() { Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));startActivityForResult(permissionIntent, 5469); }
 
/**
 * Takes a View so it can serve as a click handler; it opens the language list, which saves the
 * weekday style.
 */
public void language(View view) {	Intent i1 = new Intent(MainActivityLock.this, ListViewExampleActivity.class);startActivity(i1);		}
 /**
  * Asks for the permission again while overlays are still not allowed, on return from the
  * overlay-permission screen (request 5469).
  */
 @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data);if (requestCode == 5469) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { if (!Settings.canDrawOverlays(this)) { requestOverlayPermission();} } } }
 @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);setContentView(R.layout.mainactivity_main);adView = new AdView(this);adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));adView.setAdSize(AdSize.BANNER);adView.setAdListener(new AdsListener(this));LinearLayout layout =
findViewById(R.id.rootViewGroup);RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);layout.addView(adView, params);
AdRequest adRequest = new AdRequest.Builder().build();
// On close, the stored action runs, pendingChoice is reset to 123 so a later close does nothing,
// and a new ad is loaded for the next tap.
adView.loadAd(adRequest); interstitialAd = new InterstitialAd(this);interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));AdRequest adRequestx = new AdRequest.Builder().build();interstitialAd.loadAd(adRequestx);interstitialAd.setAdListener(new AdsListener(this) { @Override public void onAdClosed() {if (pendingChoice == 1) {Intent intent = new Intent(MainActivityLock.this, Selectbgtype.class);MainActivityLock.this.startActivity(intent);}if (pendingChoice == 2) { CircleActivity.startLiveWallpaper(MainActivityLock.this);} pendingChoice = 123;AdRequest adRequest = new AdRequest.Builder().build();interstitialAd.loadAd(adRequest);}
// A failed load is ignored; isLoaded() then stays false and the theme button opens the screen
// directly.
@Override public void onAdFailedToLoad(final int i) { }@Override public void onAdLoaded() {if (interstitialAd.isLoaded()) { adReady = 1;} } });
 // On Android O and later, asks for overlay permission at launch if it is missing;
 // onActivityResult keeps asking until it is granted.
 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {if (!Settings.canDrawOverlays(this)) { requestOverlayPermission();try {Toast.makeText(this, "Do you want Set Photo Calendar Theme as Lock Screen " + " Need to Enable Screen Overlay Permission require", Toast.LENGTH_LONG).show();} catch (Exception e) {e.printStackTrace();} } }
 selectThemesButton = findViewById(R.id.btn_gestureimage);moreButton = findViewById(R.id.more);
// With a loaded ad, the theme screen opens only after the ad closes; with none loaded it opens at
// once. If Back was pressed, the ad is not shown but pendingChoice is still set, so this tap opens
// nothing. Exceptions are swallowed.
selectThemesButton.setText("Select Calendar Themes");selectThemesButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { try {if (interstitialAd.isLoaded()) { if (lastKeyAction == 0) { interstitialAd.show();} adReady = 0; pendingChoice = 1;} else {Intent intent = new Intent(MainActivityLock.this, Selectbgtype.class);startActivity(intent);} } catch (Exception e) {}}});
 // The same view is stored in the Button field and in a TextView local that the toggle below uses.
 TextView select = lockToggleButton = findViewById(R.id.btn_imagemapgestureview);
 moreButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {CircleActivity.startLiveWallpaper(MainActivityLock.this);} });
  Context c=getApplicationContext();
SharedPreferences settings;
settings = c.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
String name;
// A missing key counts as on, so a first launch starts the lock service straight away.
name=settings.getString("set_back","on");
if(name.equals("on"))
{
// The label names what a tap will do, so it reads "Off" while the lock is on.
select.setText("Lock Screen Off");
Intent i=new Intent(this,MyService.class);startService(i);}else 
{
select.setText("Lock Screen On");}
 select.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { Context c=getApplicationContext();
SharedPreferences settings;
SharedPreferences.Editor editor;
settings = c.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
editor = settings.edit();
String name;
name=settings.getString("set_back","on");
// Each tap reads the saved state again rather than a field, so the toggle follows the stored
// value.
if(name.equals("on"))
{select.setText("Lock Screen On");
editor = settings.edit();
editor.putString("set_back", "off");editor.commit();} else
{editor = settings.edit();editor.putString("set_back", "on");editor.commit();select.setText("Lock Screen Off");
// If permission is still missing, the state is saved as on, but neither the shutter screen nor the
// service starts on this tap.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { if (!Settings.canDrawOverlays(MainActivityLock.this)) { requestOverlayPermission();}else{
Intent i=new Intent(MainActivityLock.this,ShutterActivity.class);MainActivityLock.this.startActivity(i);Intent service=new Intent(MainActivityLock.this,MyService.class);startService(service);}}
// Below Android O there is no overlay check, and both start at once.
if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {Intent i=new Intent(MainActivityLock.this,ShutterActivity.class);MainActivityLock.this.startActivity(i);Intent service=new Intent(MainActivityLock.this,MyService.class);startService(service);} }}});
 }
/**
 * Back sets lastKeyAction and finishes the activity; returning false reports the key as not
 * consumed.
 */
@Override public boolean onKeyDown(int keyCode, KeyEvent event) { if (keyCode == KeyEvent.KEYCODE_BACK) { lastKeyAction = 11;finish();} return false;}
 }
