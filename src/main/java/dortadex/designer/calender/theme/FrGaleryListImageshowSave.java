/*
 * Decodes the image file into an ImageView and makes it zoomable.
 */
package dortadex.designer.calender.theme;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import photo.gesture.ImageZoomAttacher;

/**
 * Shows the just-saved theme, whose full path comes in the "state" extra, zoomable.
 */
public class FrGaleryListImageshowSave extends Activity {
    public ImageView imageView;
    public ImageZoomAttacher attacher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frgalery_show_save);
        imageView = findViewById(R.id.zoom_image);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("state")));
        // Attached after the bitmap is set, so its constructor fits that bitmap. If the view has
        // no size yet, the layout listener refits it later.
        attacher = new ImageZoomAttacher(imageView);
    }
}
