/*
 * On each click, reads the asset font txt2.ttf afresh, applies it to the activity's overlay text
 * and replaces SimpleActivity's static currentTypeface with it, as the other font listeners do.
 */
package app.theme.widgets;

import android.graphics.Typeface;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Applies font 2 to the overlay text.
 */
public class Font2Listener implements View.OnClickListener {

    public final SimpleActivity activity;

    public Font2Listener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "txt2.ttf");
        activity.overlayText.setTypeface(typeface);
        SimpleActivity.currentTypeface = typeface;
    }
}
