/*
 * Shows a fixed list of language labels. Tapping one fades its row out, saves the label and its
 * position to the default shared preferences, opens the calendar screen and closes this one. Demo0
 * reads the saved "position" to choose its weekday label style, so the order of the labels matters
 * to that screen. StableIdAdapter gives each label an id equal to its index in the starting list.
 */
package dortadex.designer.calender.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListViewExampleActivity extends Activity {
    /**
     * Only the position of the tapped entry selects the calendar's style; the text is stored but
     * not read by the code shown.
     */
    @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);setContentView(R.layout.activity_listviewexampleactivity);ListView listView = findViewById(R.id.listview);String[] values = new String[] { "English", "India \u0939\u093f\u0902\u0926\u0940 Hindi", "India \u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 Telugu", "India \u0ba4\u0bae\u0bbf\u0bb4\u0bcd Tamil", "India \u0915\u0928\u094d\u0928\u0921\u093c Kannada", "India \u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02 Malayalam", "India \u0b13\u0b21\u0b3f\u0b06 Odia", "India \u0627\u0631\u062f\u0648 Urdu", "India \u092e\u0930\u093e\u0920\u0940 Marathi", "India \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 Gujarati", "India \u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40 Punjabi", "India \u09ac\u09be\u0982\u09b2\u09be Bangla", "Arabic \u0639\u0631\u0628\u0649", "Srilanka \u0dc3\u0dd2\u0d82\u0dc4\u0dbd Sinhala", "Brazil Portugu\u00eas Portuguese", "Russia \u0440\u0443\u0441\u0441\u043a\u0438\u0439 Russian", "Mexico Espa\u00f1ola Spanish", "Thailand \u0e44\u0e17\u0e22 Thai", "Vietnam Ti\u1ebfng Vi\u1ec7t Vietnamese", "Philippines Pilipino", "Japanese \u65e5\u672c\u4eba Japanese", "Germany Deutsche German", "Turkey T\u00fcrk Turkish", "Iran \u0641\u0627\u0631\u0633\u06cc Persian", "Malaysia Singapore Melay", "Africa Afrikaan", "China \u4e2d\u6587 Chinese" };
// Copies the labels into a growable list that backs the adapter.
ArrayList<String> list = new ArrayList<String>();for (int i = 0; i < values.length; ++i) { list.add(values[i]); }
// The 50 ms fade ends in withEndAction, so preferences are written and the next screen starts only
// once the row is invisible; withEndAction needs a newer API level, hence the lint suppression.
StableIdAdapter adapter = new StableIdAdapter(this, android.R.layout.simple_list_item_1, list);listView.setAdapter(adapter);listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { @SuppressLint("NewApi") @Override public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) { final String item = (String) parent.getItemAtPosition(position);view.animate().setDuration(50).alpha(0).withEndAction(new Runnable() { @Override public void run() { Context context=getApplicationContext();
SharedPreferences settings;
SharedPreferences.Editor editor;
settings = PreferenceManager.getDefaultSharedPreferences(context);
editor = settings.edit();
// commit() writes synchronously, so Demo0, started next, reads the new position.
editor.putString("item",item);editor.putInt("position",position);
editor.commit();
// finish() takes this list off the back stack, so Back from the calendar does not return here.
Intent i1 = new Intent(ListViewExampleActivity.this, Demo0.class);startActivity(i1);ListViewExampleActivity.this.finish();
} });} }); }
 /**
  * Maps each label to its index. A duplicate label would keep only its last index; the labels
  * given here are all distinct.
  */
 public class StableIdAdapter extends ArrayAdapter<String> { public HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();public StableIdAdapter(Context context, int textViewResourceId, List<String> objects) { super(context, textViewResourceId, objects);for (int i = 0; i < objects.size(); ++i) { mIdMap.put(objects.get(i), i); }}
/**
 * Unboxing the map value throws if getItem returns a label that was not in the starting list.
 */
@Override public long getItemId(int position) { String item = getItem(position);return mIdMap.get(item);}
/**
 * Row ids come from the label text rather than the row position, which is what lets the adapter
 * report them as stable.
 */
@Override public boolean hasStableIds() { return true; }}
 }
