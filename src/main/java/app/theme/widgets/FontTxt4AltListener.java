/*
 * Each click loads txt4.ttf from the activity's assets. It applies the font to the activity's
 * overlayText and stores it in the static SimpleActivity.currentTypeface.
 */
package app.theme.widgets;

import android.graphics.Typeface;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

public class FontTxt4AltListener implements View.OnClickListener {

	public final SimpleActivity activity;

	public FontTxt4AltListener(SimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// A new Typeface is built from the asset on every click.
		Typeface font = Typeface.createFromAsset(activity.getAssets(),
				"txt4.ttf");
		activity.overlayText.setTypeface(font);
		SimpleActivity.currentTypeface = font;

	}

}
