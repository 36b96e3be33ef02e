/*
 * Loads the asset font txt7.ttf whenever the view is clicked, applies it to the activity's overlay
 * text and saves it in the static currentTypeface shared by all the font listeners.
 */
package app.theme.widgets;

import android.graphics.Typeface;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Applies font 7 to the overlay text.
 */
public class Font7Listener implements View.OnClickListener {

    public final SimpleActivity activity;

    public Font7Listener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "txt7.ttf");
        activity.overlayText.setTypeface(typeface);
        SimpleActivity.currentTypeface = typeface;
    }
}
