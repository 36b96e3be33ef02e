package photo.frame.editor.helper.activity;

import android.app.Activity;

/**
 * Helper created with the editor activity.
 */
public class EditActivityHelper {

    public final Activity activity;

    /**
     * Keeps the activity it was created with. The field is final, so each helper serves exactly
     * one activity.
     */
    public EditActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
