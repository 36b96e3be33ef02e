/*
 * Copies the EditText's whole current text into the activity's overlayText after every edit. Only
 * afterTextChanged acts; the other two callbacks are empty. It reads editText itself rather than
 * the Editable it is handed.
 */
package app.theme.text.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Shows what is typed in the text dialog in the activity's preview text.
 */
public class EditTextWatcher implements TextWatcher {

    public final SimpleActivity activity;
    public final EditText editText;

    public EditTextWatcher(SimpleActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.overlayText.setText(editText.getText());
    }
}
