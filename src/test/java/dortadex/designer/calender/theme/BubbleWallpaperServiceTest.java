/*
 * Drives the wallpaper engine directly under Robolectric with native graphics. A fake
 * SurfaceHolder draws each frame into a Bitmap, so pixels can be checked. start walks the engine
 * through create, surface created, surface changed and visible, then runs one frame. nextFrames
 * advances the looper by whole frames so each posted drawFrame runs. Tests cover the saved theme,
 * the fallback, falling and stopping when hidden, touch steering, and a one-pixel sprite.
 */
package dortadex.designer.calender.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.theme.widgets.FallingSprite;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleWallpaperServiceTest {
    /**
     * Surface size handed to onSurfaceChanged and used for the pixel checks.
     */
    private static final int W = 200, H = 300;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Bitmap screen;
    /**
     * Counts lockCanvas calls, that is, frames drawn.
     */
    private int frames;

    // A surface backed by a Bitmap: each frame is drawn into screen.
    private final SurfaceHolder holder = new SurfaceHolder() {
        public void addCallback(Callback callback) {}
        public void removeCallback(Callback callback) {}
        public boolean isCreating() { return false; }
        public void setType(int type) {}
        public void setFixedSize(int width, int height) {}
        public void setSizeFromLayout() {}
        public void setFormat(int format) {}
        public void setKeepScreenOn(boolean screenOn) {}
        // Every frame draws onto the same bitmap, so the latest frame overwrites the earlier ones.
        public Canvas lockCanvas() { frames++; return new Canvas(screen); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        // Nothing to post; screen already holds the frame.
        public void unlockCanvasAndPost(Canvas canvas) {}
        public Rect getSurfaceFrame() { return new Rect(0, 0, W, H); }
        public Surface getSurface() { return null; }
    };

    @Before
    public void setUp() {
        screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
    }

    // The prefs SimpleActivity.set stores.
    private void saveTheme(String path) {
        RuntimeEnvironment.getApplication().getSharedPreferences("appzsettings", 0).edit()
                .putString("set_background", "paths").putString("wallpaper_bg", path).commit();
    }

    private BubbleWallpaperService.BubbleEngine start() {
        // A real service instance, so getResources and getSharedPreferences work inside the
        // engine.
        BubbleWallpaperService service = Robolectric.setupService(BubbleWallpaperService.class);
        BubbleWallpaperService.BubbleEngine engine =
                (BubbleWallpaperService.BubbleEngine) service.onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
        // Visibility comes last, so this drawFrame both draws and schedules the loop.
        engine.onVisibilityChanged(true);
        // Runs the frame that drawFrame posted 40 ms later.
        nextFrames(1);
        return engine;
    }

    private static void nextFrames(int n) {
        // n frames is n × 40 ms of looper time; each due drawFrame runs and posts the next.
        ShadowLooper.idleMainLooper(n * BubbleWallpaperService.FRAME_MS, TimeUnit.MILLISECONDS);
    }

    @Test
    public void showsTheSavedTheme() throws Exception {
        // A 10×10 image in one colour; stretched to 200×300, its centre pixel keeps that colour.
        Bitmap theme = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        theme.eraseColor(Color.rgb(20, 160, 220));
        File file = tmp.newFile("theme.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            theme.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Saved before start, because the engine reads prefs in onSurfaceChanged.
        saveTheme(file.getPath());
        start();
        assertEquals(Color.rgb(20, 160, 220), screen.getPixel(W / 2, H / 2));
    }

    @Test
    public void showsTheFallbackWhenTheSavedFileDoesNotDecode() {
        // set before any save stores the path of a file named "null"
        saveTheme(new File(tmp.getRoot(), "null").getPath());
        start();
        // Rebuilds what drawFrame paints without a theme: black, then the robot stretched to the
        // surface.
        Bitmap expected = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(expected);
        canvas.drawColor(Color.BLACK);
        Drawable robot = RuntimeEnvironment.getApplication().getDrawable(R.drawable.android_robot_2002);
        robot.setBounds(0, 0, W, H);
        robot.draw(canvas);
        assertEquals(expected.getPixel(W / 2, H / 2), screen.getPixel(W / 2, H / 2));
    }

    @Test
    public void spritesFallEachFrameUntilHidden() {
        BubbleWallpaperService.BubbleEngine engine = start();
        float[] before = new float[engine.sprites.size()];
        for (int i = 0; i < before.length; i++) before[i] = engine.sprites.get(i).y;
        nextFrames(1);
        // Each sprite must be lower after one frame.
        for (int i = 0; i < before.length; i++) assertTrue(engine.sprites.get(i).y > before[i]);

        engine.onVisibilityChanged(false);
        // Snapshot taken after hiding. Ten more frames' worth of time must draw nothing, since
        // removeCallbacks and visible = false stop the loop.
        int drawn = frames;
        nextFrames(10);
        assertEquals(drawn, frames);
    }

    @Test
    public void touchDrawsOnlyNearbySpritesTowardsIt() {
        BubbleWallpaperService.BubbleEngine engine = start();
        // The test relies on no sprite centre lying within 100 px of the bottom-centre point just
        // after start.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, W / 2f, H - 1, 0));
        for (FallingSprite s : engine.sprites) assertFalse(s.active);

        FallingSprite sprite = engine.sprites.get(0);
        float x = sprite.x, y = sprite.y;
        // 5 px right of and below the centre: 5² + 5² = 50 ≤ 100², so it activates.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                x + sprite.width / 2f + 5, y + sprite.height / 2f + 5, 0));
        assertTrue(sprite.active);
        nextFrames(1);
        // The touch is below and right of the centre, so steering moves the sprite both ways.
        assertTrue(sprite.x > x && sprite.y > y); // towards the touch, down and right
        // About one more second; the engine never clears active, so the sprite's own steering or
        // moving is expected to.
        nextFrames(25);
        assertFalse(sprite.active);
    }

    @Test
    public void aTinySpriteStillHasAPicture() {
        // 1 px times any scale below 0.5 truncates to 0
        FallingSprite sprite = new FallingSprite(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), H, W);
        // Despite the truncation, the scaled bitmap must still be at least 1 px wide.
        assertEquals(1, sprite.bitmap.getWidth());
        assertEquals(H + 1, sprite.bottomLimit);
    }
}
