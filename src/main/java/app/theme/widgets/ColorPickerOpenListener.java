/*
 * On click, reads the saved "color" int from the default shared preferences, falling back to
 * black. It then opens a ColorPickerDialog starting at that color, with the activity itself as the
 * selection listener.
 */
package app.theme.widgets;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

public class ColorPickerOpenListener implements View.OnClickListener{

	public final SimpleActivity activity;
	public ColorPickerOpenListener(SimpleActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
		int currentColor = sPref.getInt("color", Color.BLACK);

		new ColorPickerDialog(activity, activity, currentColor).show();
	
	}
	
}
