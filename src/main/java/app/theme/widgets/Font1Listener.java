/*
 * On each click, loads the bundled asset font txt1.ttf, sets it on the activity's overlay text and
 * stores it in SimpleActivity's static currentTypeface, which every font listener overwrites.
 */
package app.theme.widgets;

import android.graphics.Typeface;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Applies font 1 to the overlay text.
 */
public class Font1Listener implements View.OnClickListener {

    public final SimpleActivity activity;

    public Font1Listener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "txt1.ttf");
        activity.overlayText.setTypeface(typeface);
        SimpleActivity.currentTypeface = typeface;
    }
}
