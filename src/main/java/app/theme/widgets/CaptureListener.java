/*
 * Turns the overlay text view into a new image layer when the dialog's button is clicked. It saves
 * the typed text to the activity's shared static field and snapshots the overlay through its
 * drawing cache. It then copies that bitmap, pushes the copy onto the editor image view as a new
 * ImageState, redraws the view and closes the dialog.
 */
package app.theme.widgets;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import dortadex.designer.calender.theme.SimpleActivity;

/**
 * Captures the overlay text as a bitmap and adds it to the editor image view.
 */
public class CaptureListener implements View.OnClickListener {

    public final SimpleActivity activity;
    public final EditText textInput;
    public final Dialog dialog;

    public CaptureListener(SimpleActivity activity, EditText textInput, Dialog dialog) {
        this.activity = activity;
        this.textInput = textInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SimpleActivity.typedText = textInput.getText().toString();
        activity.overlayText.buildDrawingCache(true);
        activity.overlayText.setDrawingCacheEnabled(true);
        Bitmap b = activity.overlayText.getDrawingCache(true);
        int width = b.getWidth();
        int height = b.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are copied into a separate bitmap because the cached bitmap belongs to the view
        // and can be released when caching is switched off just below; a 200×50 snapshot needs a
        // 10,000-int buffer.
        b.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap bmp = Bitmap.createBitmap(width, height, b.getConfig());
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        activity.overlayText.setDrawingCacheEnabled(false);
        activity.editImageView.setEnabled(true);
        app.image.edit.ImageState simpleState = new app.image.edit.ImageState(bmp);
        activity.editImageView.addState(simpleState);
        activity.editImageView.invalidate();
        Log.v("ok", "" + SimpleActivity.typedText);
        dialog.dismiss();
    }
}
