/*
 * Lists the files in an app-named folder on external storage as an image grid below a banner ad,
 * and opens a viewer when one is tapped. onCreate loads the banner, then finds or creates the
 * folder and fills parallel path and name arrays from its listing, and last binds the grid. A
 * NullPointerException from a missing listing is caught to show a message and close the screen. A
 * tap passes its position and the whole path array to the viewer.
 */
package dortadex.designer.calender.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.theme.widgets.AdsListener;
import app.theme.widgets.ImageGridAdapter;

import java.io.File;

/**
 * albumNames and albumPaths run parallel to albumFiles: index i of each refers to the same file.
 */
public class FrLoadTree extends Activity {public String[] albumNames;
public File[] albumFiles;
public String[] albumPaths;
public GridView gridView;
public ImageGridAdapter adapter;
public File albumDir;
/**
 * The banner is added to the root layout at full width and wrapped height before its request is
 * sent.
 */
public AdView adView;@Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);setContentView(R.layout.frgridview_main);adView = new AdView(this);adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));adView.setAdSize(AdSize.BANNER);adView.setAdListener(new AdsListener(this));LinearLayout layout =
findViewById(R.id.rootViewGroup);RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);layout.addView(adView, params);
AdRequest adRequest = new AdRequest.Builder().build();
// mkdirs runs only when the folder is missing, and its result is not checked; a folder that could
// not be made fails the isDirectory test below.
adView.loadAd(adRequest); if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();} else {albumDir = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name));if (!albumDir.exists()) {albumDir.mkdirs();}}
// albumDir stays null when external storage is not mounted, and a folder that cannot be listed
// gives null. In both cases albumFiles is also null, and the later block catches the resulting
// NullPointerException. An empty folder calls finish(), but the code below still runs.
if (albumDir != null && albumDir.isDirectory() && (albumFiles = albumDir.listFiles()) != null) {albumPaths = new String[albumFiles.length];albumNames = new String[albumFiles.length];try {if (albumFiles.length == 0) {Toast.makeText(getApplicationContext(), "Album Empty", Toast.LENGTH_LONG).show();finish();}} catch (Exception e) { }
// Fills both arrays in listing order, which is the order the grid shows and the viewer receives.
for (int i = 0; i < albumFiles.length; i++) {albumPaths[i] = albumFiles[i].getAbsolutePath();albumNames[i] = albumFiles[i].getName();}
}
// The adapter is built even for an empty listing, but it is set on the grid only when there is at
// least one file.
try {gridView = findViewById(R.id.gridview);adapter = new ImageGridAdapter(FrLoadTree.this, albumPaths, albumNames);if (albumFiles.length > 0) {gridView.setAdapter(adapter);}
// position indexes albumPaths; the whole array is sent so the viewer has every path, not just the
// tapped one.
if (albumFiles.length > 0) {gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { public void onItemClick(AdapterView<?> a, View v, int position, long id) {Intent myIntent = new Intent(FrLoadTree.this, FrGaleryListImageshow.class);myIntent.putExtra("pos", position);myIntent.putExtra("patharr", albumPaths);startActivity(myIntent);} });} } catch (NullPointerException e) {Toast.makeText(getApplicationContext(), "Album Empty No Creations Find", Toast.LENGTH_LONG).show();finish();}}
 }
