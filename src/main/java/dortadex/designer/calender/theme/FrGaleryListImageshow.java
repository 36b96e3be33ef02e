/*
 * Full-screen viewer for an array of image paths passed in the intent. show decodes one path into
 * a zoomable ImageView and records its index, and the two buttons step that index by one.
 */
package dortadex.designer.calender.theme;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import photo.gesture.ImageZoomAttacher;

/**
 * Shows patharr[pos] zoomable; previous/next page through the other paths and stop at the ends.
 */
public class FrGaleryListImageshow extends Activity {
    public String[] paths;
    public int pos;
    public ImageView imageView;
    public ImageZoomAttacher attacher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frgalery_show);
        // The intent must carry patharr, because show reads its length.
        paths = getIntent().getStringArrayExtra("patharr");
        imageView = findViewById(R.id.zoom_image);
        attacher = new ImageZoomAttacher(imageView);
        findViewById(R.id.show_prev).setOnClickListener(v -> show(pos - 1));
        findViewById(R.id.show_next).setOnClickListener(v -> show(pos + 1));
        show(getIntent().getIntExtra("pos", 0));
    }

    public void show(int position) {
        // Out-of-range indexes leave pos and the image unchanged, so paging stops at both ends; a
        // bad start position shows nothing.
        if (position < 0 || position >= paths.length) {
            return;
        }
        pos = position;
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths[pos]));
        // Fits the new bitmap and drops the zoom left from the previous image.
        attacher.update();
    }
}
