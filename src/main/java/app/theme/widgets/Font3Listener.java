/*
 * Each click loads the asset font txt3.ttf anew, sets it on the activity's overlay text and
 * records it in the static currentTypeface, the last font applied by any font listener.
 */
package app.theme.widgets;

import android.graphics.Typeface;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Applies font 3 to the overlay text.
 */
public class Font3Listener implements View.OnClickListener {

    public final SimpleActivity activity;

    public Font3Listener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "txt3.ttf");
        activity.overlayText.setTypeface(typeface);
        SimpleActivity.currentTypeface = typeface;
    }
}
