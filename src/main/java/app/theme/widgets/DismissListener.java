/*
 * Closes the dialog passed at construction whenever the view it is registered on is clicked;
 * nothing in the activity is read or changed.
 */
package app.theme.widgets;

import android.app.Dialog;
import android.view.View;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Simple dismiss listener used by overlay text dialogs.
 */
public class DismissListener implements View.OnClickListener {

    public final SimpleActivity activity;
    public final Dialog dialog;

    public DismissListener(SimpleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
