/*
 * Robolectric tests, run with native graphics so pixels are real, that drive SimpleActivity, a
 * photo editor. They cover picking and capturing a photo, one- and two-finger gestures, frames,
 * stickers, flip and delete, the text dialog with its fonts and colour wheel, saving, sharing,
 * setting the wallpaper and switching panels. They also call flipBitmap, the captured-image loader
 * and the pinch clamp directly. setUp mounts storage, builds the activity and keeps the
 * pick-for-result it starts on launch as firstPick. Most tests answer that pick with a
 * cursor-backed 60x40 photo before using the editor. The helpers feed it input: touch builds
 * multi-finger events in window coordinates, click finds a view by its exact label, and colourOf
 * renders a drawable so it can be compared by pixel.
 */
package dortadex.designer.calender.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.*;
import android.widget.EditText;
import android.widget.TextView;

import java.io.*;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.image.edit.ImageState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleActivityTest {
    /**
     * The shadow content resolver returns the registered RoboCursor for this URI, so no real
     * provider is involved.
     */
    private static final Uri PICKED = Uri.parse("content://test.media/images/1");
    private static final int DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE, UP = MotionEvent.ACTION_UP;
    /**
     * The pointer index 1 is placed in the action's index bits, so DOWN2 and UP2 mean the second
     * finger going down and up.
     */
    private static final int DOWN2 = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int UP2 = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private SimpleActivity activity;
    private IntentForResult firstPick;
    /**
     * Set on DOWN and reused for every later event, so the platform sees all the events up to the
     * next DOWN as one gesture.
     */
    private long downTime;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // Runs the work the activity posted during setup before the queue of started activities is
        // read.
        idle();
        firstPick = shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File image(int width, int height) throws IOException {
        // Each call makes a new temporary PNG in the cache directory, so every answered pick
        // points at a separate real file.
        File file = File.createTempFile("photo", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void answer(IntentForResult started, Intent data) {
        // The shadow matches the recorded intent to its request code and calls onActivityResult;
        // idling then runs whatever the handler posted.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** Answers with a photo whose media row gives the path of a 60x40 image. */
    private void answerWithPhoto(IntentForResult started) throws IOException {
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][] {{image(60, 40).getAbsolutePath()}});
        // An activity that queries the picked URI for the DATA column gets the temp file's path
        // back.
        shadowOf(activity.getContentResolver()).setCursor(PICKED, row);
        answer(started, new Intent().setData(PICKED));
    }

    private Bitmap shown() {
        // Throws ClassCastException if the gesture view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) activity.gestureView.getDrawable()).getBitmap();
    }

    private void click(String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so "Flip" would also find "Flip
        // V"; the equals check keeps only the exact label.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(label)) {
                view.performClick();
                idle();
                return;
            }
        }
        // The error names the label that no view carried.
        throw new AssertionError(label);
    }

    /** A touch through the window; xy holds each finger's x and y in iv_gesture. */
    private void touch(int action, float... xy) {
        int[] at = new int[2];
        activity.gestureView.getLocationInWindow(at);
        // Pairs of values make pointers, and a trailing odd value is dropped. Pointer ids run 0,
        // 1, … in order, which matches the index 1 encoded in DOWN2 and UP2.
        int count = xy.length / 2;
        int[] ids = new int[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Adding the view's position in the window lets the event go through the activity's
            // dispatch and still land at the given point inside iv_gesture.
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
        }
        downTime = action == DOWN ? SystemClock.uptimeMillis() : downTime;
        // The arguments after the coordinates are meta state 0, precision 1 and 1, device 0, edge
        // flags 0, a touchscreen source and flags 0.
        activity.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, ids, coords,
                0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private static int colourOf(Drawable drawable) {
        // Two drawables cannot be compared for content directly, so each one is drawn into a 40x40
        // bitmap and the pixel at (1, 1) stands for its colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 40, 40);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    private static float value(Matrix matrix, int index) {
        float[] values = new float[9];
        // getValues fills the nine entries in row-major order, so constants such as MTRANS_X index
        // into them.
        matrix.getValues(values);
        return values[index];
    }

    private int res(String name, String type) {
        // Looks up resources by name, so numbered ids such as "fm1" need no R constants. A missing
        // name gives 0, which then fails in findViewById or getDrawable.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private Dialog openTextDialog() throws IOException {
        // Each call answers firstPick again with a new photo; the text test relies on this when it
        // opens the dialog a second time.
        answerWithPhoto(firstPick); // a result binds the text button
        activity.findViewById(R.id.facebook).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private String save() throws IOException {
        answerWithPhoto(firstPick);
        activity.findViewById(R.id.button1).performClick();
        // Besides checking that the viewer was started, this consumes the intent; the "state"
        // extra it returns is used as the saved file's path.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrGaleryListImageshowSave.class.getName(), viewer.getComponent().getClassName());
        return viewer.getStringExtra("state");
    }

    // ---- the editor's jobs ----

    @Test
    public void pickedPhotoShowsFullSizeAndGalleryPickHalfSize() throws IOException {
        // The launch pick uses request code 13. The later Gallery pick uses code 1 and shows the
        // same 60-wide photo at half size, 30.
        assertEquals(13, firstPick.requestCode);
        assertEquals(Intent.ACTION_PICK, firstPick.intent.getAction());
        answerWithPhoto(firstPick);
        assertEquals(60, shown().getWidth());
        click("Gallery");
        IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, again.requestCode);
        answerWithPhoto(again);
        assertEquals(30, shown().getWidth());
    }

    @Test
    public void cameraAsksPermissionThenCapturesThroughFileProvider() throws IOException {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "test.camera";
        // Registers a handler for the capture intent so the activity finds a camera to start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click("Camera");
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivityForResult(); // the permission prompt

        // Granted on the application shadow before the result is delivered, so a permission check
        // made while handling the result sees it granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        // The photo is answered with null data, so the image must already sit at capturePath; it
        // shows at its full width of 30.
        image(30, 20).renameTo(new File(activity.capturePath)); // the camera writes where it was told
        answer(capture, null);
        assertEquals(30, shown().getWidth());
    }

    @Test
    public void photoFollowsMoveAndTwist() throws IOException {
        answerWithPhoto(firstPick);
        touch(DOWN, 50, 50);
        // Dragging from (50, 50) to (80, 90) moves the photo by (30, 40), and the scale stays at
        // 0.8.
        touch(MOVE, 80, 90);
        touch(UP, 80, 90);
        Matrix matrix = activity.imageMatrix;
        assertEquals(30f, value(matrix, Matrix.MTRANS_X), 0.01f);
        assertEquals(40f, value(matrix, Matrix.MTRANS_Y), 0.01f);
        assertEquals(0.8f, value(matrix, Matrix.MSCALE_X), 0.001f);
        // The second finger turns a quarter clockwise round the first.
        touch(DOWN, 100, 100);
        touch(DOWN2, 100, 100, 200, 100);
        // The vector from the first finger to the second goes from (100, 0) to (0, 100), a +90°
        // turn. With scale 0.8, MSKEW_Y = 0.8 · sin 90° = 0.8.
        touch(MOVE, 100, 100, 100, 200);
        assertEquals(90f, activity.rotationAngle, 0.01f);
        assertEquals(0.8f, value(matrix, Matrix.MSKEW_Y), 0.001f);
        // Matrix.equals compares values, so the view's matrix must hold the same nine entries as
        // imageMatrix.
        assertEquals(matrix, activity.gestureView.getImageMatrix());
    }

    @Test
    public void framesSetTheBackground() throws IOException {
        answerWithPhoto(firstPick);
        // Frame fmN maps to background bg[N-1]: fm1 to bg2 through fm7 to bg8, then fm8 to bg1,
        // and fm9 onward keep their own number.
        int[] bg = {2, 3, 4, 5, 6, 7, 8, 1, 9, 10, 11, 12, 13, 14, 15};
        for (int i = 0; i < 15; i++) {
            activity.findViewById(res("fm" + (i + 1), "id")).performClick();
            assertEquals("fm" + (i + 1), colourOf(activity.getDrawable(res("bg" + bg[i], "drawable"))),
                    colourOf(activity.backgroundView.getBackground()));
        }
    }

    @Test
    public void stickersAddTheirPictures() {
        click("Stickers");
        ViewGroup row = (ViewGroup) activity.stickerScroll.getChildAt(0);
        for (int i = 1; i <= 40; i++) {
            // Child i-1 of the first row adds drawable "p" + i; sameAs compares the added state's
            // bitmap with the decoded picture pixel by pixel.
            row.getChildAt(i - 1).performClick();
            Bitmap picture = BitmapFactory.decodeResource(activity.getResources(), res("p" + i, "drawable"));
            assertTrue("st" + i, picture.sameAs(activity.editImageView.currentState.bitmap));
        }
        // After the last sticker the panel is hidden and the editing view accepts input again.
        assertEquals(View.INVISIBLE, activity.stickerScroll.getVisibility());
        assertTrue(activity.editImageView.isEnabled());
    }

    private void drag(float dx, float dy) {
        // A one-finger drag starting at (100, 100) inside the gesture view.
        touch(DOWN, 100, 100);
        touch(MOVE, 100 + dx, 100 + dy);
        touch(UP, 100 + dx, 100 + dy);
    }

    @Test
    public void flipMirrorsAndDeleteRemovesTheCurrentItemLeavingTheOneBelowInPlace() {
        click("Stickers");
        ViewGroup row = (ViewGroup) activity.stickerScroll.getChildAt(0);
        // The third sticker becomes the item below; the first drag moves it by (30, 20) while it
        // is still the current item.
        row.getChildAt(2).performClick();
        ImageState below = activity.editImageView.currentState;
        drag(30, 20);
        int[] quad = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        // The 2x2 pixels, row by row, are red, green / blue, yellow. A horizontal flip puts green
        // at (0, 0). Flipping that result vertically gives yellow, blue / green, red.
        activity.editImageView.addState(new ImageState(Bitmap.createBitmap(quad, 2, 2, Bitmap.Config.ARGB_8888)));
        drag(60, 60);
        click("Flip");
        assertEquals(Color.GREEN, activity.editImageView.currentState.bitmap.getPixel(0, 0));
        click("Flip V");
        assertEquals(Color.YELLOW, activity.editImageView.currentState.bitmap.getPixel(0, 0));
        click("Delete");
        assertSame(below, activity.editImageView.currentState);
        click("Stickers");
        // Adding a new sticker commits the item below, so its saved matrix must equal its base
        // matrix moved by the earlier drag of (30, 20).
        row.getChildAt(16).performClick(); // commits the item below
        assertEquals(value(below.baseMatrix, Matrix.MTRANS_X) + 30, value(below.savedMatrix, Matrix.MTRANS_X), 0.01f);
        assertEquals(value(below.baseMatrix, Matrix.MTRANS_Y) + 20, value(below.savedMatrix, Matrix.MTRANS_Y), 0.01f);
    }

    @Test
    public void textDialogPreviewsTypingAndFontsThenOkAddsItAndCancelOnlyCloses() throws IOException {
        Dialog text = openTextDialog();
        ((EditText) text.findViewById(R.id.editText1)).setText("Hello");
        // Typing in the dialog updates the preview text straight away.
        assertEquals("Hello", activity.overlayText.getText().toString());
        int[] rows = {R.id.txt14, R.id.txt15, R.id.txt16, R.id.txt17, R.id.txt18};
        String[] fonts = {"txt7.ttf", "txt1.ttf", "txt2.ttf", "txt3.ttf", "txt4.ttf"};
        for (int i = 0; i < rows.length; i++) {
            text.findViewById(rows[i]).performClick();
            // Each font row sets the preview typeface; the message names the expected asset.
            assertEquals(fonts[i], Typeface.createFromAsset(activity.getAssets(), fonts[i]), activity.overlayText.getTypeface());
        }
        text.findViewById(R.id.ok).performClick();
        assertFalse(text.isShowing());
        Bitmap added = activity.editImageView.currentState.bitmap;
        // The added layer has the preview text's size, which shows the preview view was turned
        // into the bitmap.
        assertEquals(activity.overlayText.getWidth(), added.getWidth());
        assertEquals(activity.overlayText.getHeight(), added.getHeight());

        text = openTextDialog();
        text.findViewById(R.id.cancel).performClick();
        assertFalse(text.isShowing());
        // Cancel closes the dialog and leaves the current layer as the very same bitmap.
        assertSame(added, activity.editImageView.currentState.bitmap);
    }

    @Test
    public void pickedColourReachesThePreviewText() throws IOException {
        openTextDialog().findViewById(R.id.button1).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is the first child of the first child of the picker's content view.
        View wheel = ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // A tap below the centre (a quarter round the ring) picks blue; a tap on the centre reports it.
        for (float y : new float[] {260, 160}) {
            // (160, 260) lies 100 below the centre (160, 160), a quarter turn clockwise, which
            // picks blue; the second tap, on the centre, commits it.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, DOWN, 160, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, UP, 160, y, 0));
        }
        assertFalse(picker.isShowing());
        assertEquals(Color.BLUE, activity.overlayText.getCurrentTextColor());
        // The picked colour is also stored under "color" in the default preferences.
        assertEquals(Color.BLUE, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color", 0));
    }

    @Test
    public void saveWritesTheFrameAsJpegUnderTheAppFolder() throws IOException {
        File file = new File(save());
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)), file.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, which is enough for the MIME type and width without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The saved width must equal the gesture frame's width, so the frame itself is what gets
        // written.
        assertEquals(activity.gestureFrame.getWidth(), options.outWidth);
    }

    @Test
    public void saveThatCannotWriteSaysSoAndLetsGoOfTheCapture() throws IOException {
        answerWithPhoto(firstPick);
        // Drops the launch pick from the queue, so the final null check only sees what the save
        // click started.
        shadowOf(activity).clearNextStartedActivities();
        // a file where the app folder should be, so nothing can be written under it
        Environment.getExternalStorageDirectory().mkdirs();
        // A regular file sits at the folder's path, so the save cannot create the folder or write
        // under it.
        new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).createNewFile();
        activity.findViewById(R.id.button1).performClick();
        assertEquals("File is not Saved", ShadowToast.getTextOfLatestToast());
        // After the failure the drawing cache is turned off again, and no viewer is started.
        assertFalse(activity.gestureFrame.isDrawingCacheEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsAndSetMakesWallpaperOfTheSavedFile() throws IOException {
        String path = save();
        shadowOf(activity).clearNextStartedActivities();
        click("Share");
        // The chooser wraps the send intent in EXTRA_INTENT; its stream must be the file URI of
        // the saved path.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(shadowOf(activity).getNextStartedActivity()); // one chooser

        click("Wallpaper");
        // The saved path is stored under "wallpaper_bg" in the "appzsettings" preferences before
        // the live-wallpaper picker is started for a result.
        assertEquals(path, activity.getSharedPreferences("appzsettings", 0).getString("wallpaper_bg", null));
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        ComponentName wallpaper = chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(BubbleWallpaperService.class.getName(), wallpaper.getClassName());
        // The chooser answers OK with no data (set() re-actions the recorded intent: answer directly).
        activity.onActivityResult(chooser.requestCode, Activity.RESULT_OK, null);
    }

    @Test
    public void panelButtonsSwitchPanelsAndPreviewOpensTheSavedImage() {
        click("Frames");
        // Frames shows the main scroll and turns off the editing view.
        assertEquals(View.VISIBLE, activity.mainScroll.getVisibility());
        assertFalse(activity.editImageView.isEnabled());
        click("Stickers");
        assertEquals(View.VISIBLE, activity.stickerScroll.getVisibility());
        // Opening stickers hides the frames scroll, so only one panel shows at a time.
        assertEquals(View.INVISIBLE, activity.mainScroll.getVisibility());
        click("Preview");
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
        // Preview reveals the text panel and opens the viewer.
        assertEquals(FrGaleryListImageshowSave.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the rules they rest on ----

    @Test
    public void flipBitmapMirrorsByTypeAndRefusesOthers() {
        int[] pixels = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE, Color.BLACK};
        // The 3x2 pixels, row by row, are red, green, blue / yellow, white, black.
        Bitmap source = Bitmap.createBitmap(pixels, 3, 2, Bitmap.Config.ARGB_8888);
        // Type 1 swaps the rows, so yellow comes to (0, 0); type 2 mirrors left to right, so blue
        // does.
        assertEquals(Color.YELLOW, SimpleActivity.flipBitmap(source, 1).getPixel(0, 0));
        assertEquals(Color.BLUE, SimpleActivity.flipBitmap(source, 2).getPixel(0, 0));
        // The source is left unchanged, so flipBitmap returns a new bitmap.
        assertEquals(Color.RED, source.getPixel(0, 0));
        // Any other type gives null; 0 and 3 are the values checked.
        assertNull(SimpleActivity.flipBitmap(source, 0));
        assertNull(SimpleActivity.flipBitmap(source, 3));
    }

    @Test
    public void capturedImageSampleSizeIsTheSmallerRatioAndAtLeastOne() throws IOException {
        activity.gestureView.layout(0, 0, 40, 30);
        // The smaller ratio, 4, is the sample size, so 160x240 loads as 40x60.
        activity.capturePath = image(160, 240).getAbsolutePath(); // ratios 4 and 8
        activity.loadCapturedImage();
        assertEquals(40, shown().getWidth());
        assertEquals(60, shown().getHeight());
        // Both ratios round down to 0 here, the sample size is raised to 1, and the image keeps
        // its 20-pixel width.
        activity.capturePath = image(20, 10).getAbsolutePath(); // ratios 0 and 0
        activity.loadCapturedImage();
        assertEquals(20, shown().getWidth());
        activity.gestureView.layout(0, 0, 0, 0); // not laid out: the camera branch falls back
        // With a zero-size view the ratio divides by zero.
        assertThrows(ArithmeticException.class, activity::loadCapturedImage);
        // Request code 123 with null data makes the activity toast a retry message instead.
        activity.onActivityResult(123, Activity.RESULT_OK, null); // a camera result carries no data
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinchScaleIsClampedBetweenTenthAndTen() throws IOException {
        answerWithPhoto(firstPick);
        // Spans stay above the platform's 170px minimum; the first move passes the 32px span slop.
        activity.scaleFactor = 8f;
        touch(DOWN, 70, 100);
        touch(DOWN2, 70, 100, 250, 100);
        touch(MOVE, 50, 100, 270, 100);
        // The span grows from 220 after the first move to 316: 316 / 220 ≈ 1.44, and 8 × 1.44 ≈
        // 11.5, which is clamped to 10; the matrix scale shows 10 as well.
        touch(MOVE, 2, 100, 318, 100); // x1.44
        assertEquals(10f, activity.scaleFactor, 0f);
        assertEquals(10f, value(activity.imageMatrix, Matrix.MSCALE_X), 0f);
        touch(UP2, 2, 100, 318, 100);
        touch(UP, 2, 100);

        activity.scaleFactor = 0.14f;
        touch(DOWN, 2, 100);
        touch(DOWN2, 2, 100, 318, 100);
        touch(MOVE, 25, 100, 295, 100);
        // The span shrinks from 270 to 180, a factor of 0.67, and 0.14 × 0.67 ≈ 0.093, which is
        // clamped to 0.1.
        touch(MOVE, 70, 100, 250, 100); // x0.67
        assertEquals(0.1f, activity.scaleFactor, 0f);
    }
}
