/*
 * Runs a live wallpaper whose engine repaints a background and a set of falling sprites every
 * FRAME_MS milliseconds on the main looper. onSurfaceChanged loads the background for the new size
 * and rebuilds the sprites. onVisibilityChanged starts or stops the frame loop. Touches mark
 * nearby sprites active, and each frame steers those towards the last touch point. drawFrame is
 * the only place that posts the next frame, and it first removes any pending one, so at most one
 * frame is ever queued.
 */
package dortadex.designer.calender.theme;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import app.theme.widgets.FallingSprite;

/**
 * The live wallpaper: the theme saved by SimpleActivity.set (prefs "appzsettings") or a fallback
 * drawable, with falling sprites that are drawn towards a touch.
 */
public class BubbleWallpaperService extends WallpaperService {

    /**
     * 40 ms per frame, about 25 frames a second; the test advances the looper by this much per
     * frame.
     */
    static final int FRAME_MS = 40;
    /**
     * Number of sprites rebuilt on each surface change.
     */
    static final int SPRITE_COUNT = 8;
    // a touch within this many pixels of a sprite's centre draws it in
    static final float NEAR = 100;

    @Override
    public Engine onCreateEngine() {
        return new BubbleEngine();
    }

    class BubbleEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        /**
         * Package-private so the test can read sprite positions; cleared and refilled on each
         * surface change.
         */
        final List<FallingSprite> sprites = new ArrayList<>();
        private SurfaceHolder holder;
        private Bitmap background;
        private Drawable fallback;
        /**
         * Last touch point; active sprites keep steering towards it every frame, even after the
         * finger lifts.
         */
        private float touchX, touchY;
        /**
         * Gates the reschedule at the end of drawFrame, so it is set before drawFrame runs.
         */
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this, onTouchEvent is never called and no sprite becomes active.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            holder = surfaceHolder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
            super.onSurfaceChanged(surfaceHolder, format, w, h);
            holder = surfaceHolder;
            // Reloaded on every size change, so a newly saved theme shows after the next resize or
            // rotation.
            background = loadTheme(w, h);
            // The fallback is only built when there is no theme; drawFrame needs one of the two to
            // be non-null.
            if (background == null) {
                fallback = getResources().getDrawable(R.drawable.android_robot_2002, null);
                fallback.setBounds(0, 0, w, h);
            }
            // Cleared first so repeated surface changes do not pile up sprites; each new sprite
            // gets the new height and width.
            sprites.clear();
            // One decoded bitmap is shared by every sprite.
            Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
            for (int i = 0; i < SPRITE_COUNT; i++) {
                sprites.add(new FallingSprite(sprite, h, w));
            }
            // Redraws at once at the new size; while hidden, the next onVisibilityChanged(true)
            // draws instead.
            if (visible) drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            visible = isVisible;
            if (isVisible) {
                drawFrame();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            touchX = event.getX();
            touchY = event.getY();
            for (FallingSprite s : sprites) {
                float dx = s.x + s.width / 2f - touchX;
                float dy = s.y + s.height / 2f - touchY;
                // Compares squared distances to skip a square root. A centre 60 px across and 80
                // px down gives 3600 + 6400 = 10000 = NEAR², which still counts. This method only
                // ever sets active, never clears it.
                if (dx * dx + dy * dy <= NEAR * NEAR) s.active = true;
            }
            super.onTouchEvent(event);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Stops the loop before the holder is cleared.
            handler.removeCallbacks(drawRunner);
            holder = null;
            super.onSurfaceDestroyed(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(drawRunner);
            super.onDestroy();
        }

        // The saved theme scaled to the surface, or null when none is set or the file does not decode.
        private Bitmap loadTheme(int w, int h) {
            SharedPreferences prefs = getSharedPreferences("appzsettings", MODE_PRIVATE);
            // Any value other than "paths", including a missing one, gives null and so the
            // fallback.
            if (!"paths".equals(prefs.getString("set_background", ""))) return null;
            Bitmap saved = BitmapFactory.decodeFile(prefs.getString("wallpaper_bg", ""));
            // decodeFile yields null for a missing or undecodable file; a decoded image is
            // stretched to exactly w by h.
            return saved == null ? null : Bitmap.createScaledBitmap(saved, w, h, true);
        }

        // Draws one frame and, while visible, schedules the next.
        void drawFrame() {
            // Drops any pending frame, so a direct call does not start a second loop.
            handler.removeCallbacks(drawRunner);
            // Returns before rescheduling, so the loop stays stopped until the next surface change
            // or visibility change.
            if (holder == null) return;
            Canvas c = holder.lockCanvas();
            if (c != null) {
                try {
                    // Black first, so transparent parts of the theme or fallback do not keep the
                    // previous frame.
                    c.drawColor(Color.BLACK);
                    if (background != null) {
                        c.drawBitmap(background, 0, 0, null);
                    } else {
                        fallback.draw(c);
                    }
                    for (FallingSprite s : sprites) {
                        if (s.active) {
                            s.steerTowards(touchX, touchY);
                        } else {
                            s.move(true);
                        }
                        c.drawBitmap(s.bitmap, s.x, s.y, FallingSprite.paint);
                    }
                } finally {
                    // In finally so the canvas is always unlocked and posted, even if drawing
                    // throws.
                    holder.unlockCanvasAndPost(c);
                }
            }
            // Only a visible engine keeps the loop going.
            if (visible) handler.postDelayed(drawRunner, FRAME_MS);
        }
    }
}
