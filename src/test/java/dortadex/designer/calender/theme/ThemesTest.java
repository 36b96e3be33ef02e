/*
 * Robolectric tests that drive the app's activities. setUp creates an album folder on emulated
 * external storage, and image writes blank PNGs into it. The tests then open the album grid and
 * its viewer, pinch and drag a saved image with synthetic touch events, and check which activities
 * the hub starts. Every touch event in one test shares downTime, and send advances the clock so
 * event times keep rising.
 */
package dortadex.designer.calender.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import photo.gesture.ImageZoomAttacher;

/**
 * NATIVE graphics makes Bitmap compress and decode work on real pixel data, so the widths read
 * back match the files written.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {
    private File album;
    /**
     * JUnit builds a fresh instance for each test, so each test's gesture clock starts again from
     * here.
     */
    private final long downTime = SystemClock.uptimeMillis();
    private long time = downTime;

    @Before
    public void setUp() {
        // Storage must read as mounted before the external directory is used; mkdirs returns false
        // when the folder already exists, which is harmless here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        album = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        album.mkdirs();
    }

    /**
     * Writes a blank PNG of the given size. PNG is lossless, so the quality of 100 has no effect.
     * For example, image("a.png", 60, 40) decodes back to width 60.
     */
    private String image(String name, int width, int height) throws IOException {
        File file = new File(album, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Throws ClassCastException if the drawable is not a BitmapDrawable.
     */
    private static int shownWidth(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static int fileWidth(String path) {
        return BitmapFactory.decodeFile(path).getWidth();
    }

    /** One touch event with fingers 0..n-1 at xs, all at height y. */
    private void send(View view, int action, float y, float... xs) {
        // Each pointer id equals its array index, so finger 0 keeps id 0 across every event of a
        // gesture.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        // The clock advances before the event, so even the first event is 20 ms after downTime.
        time += 20;
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void albumTapOpensViewerThatPagesWithinBounds() throws IOException {
        // The two widths differ (60 and 40), so the shown width tells which file is on screen. The
        // order is taken from albumPaths, not from the names.
        image("a.png", 60, 40);
        image("b.png", 40, 60);
        FrLoadTree grid = Robolectric.buildActivity(FrLoadTree.class).setup().get();
        // Lets pending main-thread work finish before the grid's children are read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView gridView = (GridView) grid.findViewById(R.id.gridview);
        gridView.performItemClick(gridView.getChildAt(0), 0, 0);

        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(FrGaleryListImageshow.class.getName(), started.getComponent().getClassName());
        FrGaleryListImageshow viewer = Robolectric.buildActivity(FrGaleryListImageshow.class, started).setup().get();
        assertEquals(fileWidth(grid.albumPaths[0]), shownWidth(viewer.imageView));

        View next = viewer.findViewById(R.id.show_next);
        next.performClick();
        assertEquals(fileWidth(grid.albumPaths[1]), shownWidth(viewer.imageView));
        next.performClick(); // already the last path: stays on it
        // The index does not move past the last of the two paths.
        assertEquals(1, viewer.pos);
        assertEquals(fileWidth(grid.albumPaths[1]), shownWidth(viewer.imageView));
    }

    @Test
    public void savedImagePinchZoomsAndDragStopsAtEdge() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrGaleryListImageshowSave.class)
                .putExtra("state", image("saved.png", 100, 100));
        FrGaleryListImageshowSave viewer = Robolectric.buildActivity(FrGaleryListImageshowSave.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView view = viewer.imageView;
        ImageZoomAttacher attacher = viewer.attacher;
        assertEquals(100, shownWidth(view));
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // Fitted into the view.
        assertEquals(Math.min(view.getWidth(), view.getHeight()), attacher.getDisplayRect().width(), 0.5f);

        // Fingers 200px apart spread to 600px (the platform's minimum scaling span is 27mm).
        send(view, MotionEvent.ACTION_DOWN, cy, cx - 100);
        // The pointer index shifted into the action marks finger 1 as the one coming down.
        send(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cy, cx - 100, cx + 100);
        // Ten moves take the span from 240 to 600 px in 40 px steps.
        for (int half = 120; half <= 300; half += 20) {
            send(view, MotionEvent.ACTION_MOVE, cy, cx - half, cx + half);
        }
        // Finger 1 lifts first, leaving finger 0 for the final ACTION_UP.
        send(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cy, cx - 300, cx + 300);
        send(view, MotionEvent.ACTION_UP, cy, cx - 300);
        assertTrue("scale " + attacher.getScale(), attacher.getScale() > 2f);

        // The first finger also dragged the image left, until its right edge met the view's.
        RectF before = attacher.getDisplayRect();
        assertEquals(view.getWidth(), before.right, 0.5f);
        // After the pinch, the image's right edge meets the view's, and scrollEdge reads 1.
        assertEquals(1, attacher.scrollEdge);
        send(view, MotionEvent.ACTION_DOWN, cy, cx);
        send(view, MotionEvent.ACTION_MOVE, cy, cx + 30);
        // Away from the left edge, a 30 px drag moves the image by exactly 30 px.
        assertEquals(before.left + 30, attacher.getDisplayRect().left, 0.5f);
        // A 3000 px drag is clamped, so the left edge stops at 0 and scrollEdge becomes 0.
        send(view, MotionEvent.ACTION_MOVE, cy, cx + 3000);
        assertEquals(0f, attacher.getDisplayRect().left, 0.5f);
        assertEquals(0, attacher.scrollEdge);
    }

    @Test
    public void hubOpensEditorAndAlbum() {
        Selectbgtype hub = Robolectric.buildActivity(Selectbgtype.class).setup().get();
        hub.findViewById(R.id.open_editor).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next check sees only the
        // album start.
        assertEquals(SimpleActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.open_album).performClick();
        assertEquals(FrLoadTree.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
