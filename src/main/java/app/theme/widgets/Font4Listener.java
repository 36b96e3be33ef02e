/*
 * Each click creates a typeface from the asset txt4.ttf, shows the overlay text in it and writes
 * it to the static currentTypeface, replacing whatever font was chosen before.
 */
package app.theme.widgets;

import android.graphics.Typeface;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Applies font 4 to the overlay text.
 */
public class Font4Listener implements View.OnClickListener {

    public final SimpleActivity activity;

    public Font4Listener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "txt4.ttf");
        activity.overlayText.setTypeface(typeface);
        SimpleActivity.currentTypeface = typeface;
    }
}
