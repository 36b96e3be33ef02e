/*
 * Turns raw touch events into drag, fling and pinch-zoom changes on an ImageZoomAttacher, which
 * each handler reaches by casting the shared listener field. The classes stack: ScaleGestureImpl
 * feeds each event to a platform ScaleGestureDetector, then to MultiPointerDetector, which tracks
 * the active finger and hands the event to DragGestureDetector for slop, drag and fling handling.
 * Each stage changes the attacher's suppMatrix and calls checkAndDisplayMatrix, so listener must
 * hold an ImageZoomAttacher before the first gesture.
 */
package photo.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public abstract class TouchGestureDetector {

    /**
     * Set by the owner after construction; no constructor reads it, but every scale, drag and
     * fling handler casts it to ImageZoomAttacher.
     */
    public GestureListener listener;

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean isInProgress();

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static class ScaleGestureImpl extends MultiPointerDetector {
        public final ScaleGestureDetector          scaleDetector;
        public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                ImageZoomAttacher attacher = (ImageZoomAttacher) listener;
                float scaleFactor = detector.getScaleFactor();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                if (ImageZoomAttacher.DEBUG) {
                    Log.d("PhotoViewAttacher",
                            String.format("onScale: scale: %.2f. fX: %.2f. fY: %.2f", scaleFactor, focusX, focusY));
                }
                // Zoom in only up to the maximum scale; zooming out is always allowed
                if (ImageZoomAttacher.hasDrawable(attacher.getImageView())
                        && (attacher.getScale() < attacher.maxScale || scaleFactor < 1.0F)) {
                    // postScale around the focus keeps the point between the fingers fixed on
                    // screen: with factor 1.2 and focus (100, 100), a point at (200, 100) moves to
                    // (220, 100). At maxScale a factor of 1.1 is dropped while 0.9 still applies.
                    attacher.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                    attacher.checkAndDisplayMatrix();
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) { /* ignore */
            }
        };

        public ScaleGestureImpl(Context context) {
            super(context);
            // scaleListener is a field initializer, which runs after super(context) and before
            // this line, so the detector is never given null.
            scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }

        @Override
        public boolean isInProgress() {
            // Reports a pinch in progress; the drag code reads this through the attacher's
            // scaleDragDetector to keep the parent from intercepting mid-pinch.
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The scale detector sees each event before pointer and drag tracking, so one stream
            // can both pinch and pan; true is returned so the view keeps receiving the gesture.
            scaleDetector.onTouchEvent(event);
            super.onTouchEvent(event);
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static class MultiPointerDetector extends DragGestureDetector {

        /**
         * Index of the active pointer within the current event; indexes can shift between events,
         * so it is recomputed from activePointerId every time.
         */
        public int activePointerIndex = 0;
        public int activePointerId    = MotionEvent.INVALID_POINTER_ID;

        public MultiPointerDetector(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The mask strips the pointer-index bits so a secondary finger lifting still matches
            // ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Extracts which pointer left: an action of 0x0106 gives (0x0106 & 0xFF00) >>
                    // 8 = 1.
                    final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        // Hands the drag to the other finger and resets the last position to it,
                        // so the next move measures from that finger and the image does not jump
                        // by the gap between fingers.
                        activePointerId = event.getPointerId(newPointerIndex);
                        lastTouchX = event.getX(newPointerIndex);
                        lastTouchY = event.getY(newPointerIndex);
                    }
                    break;
            }

            // Falls back to pointer id 0 when none is active; findPointerIndex returns -1 for an
            // id not in this event. This runs before super.onTouchEvent so the drag code reads the
            // current index.
            activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
            super.onTouchEvent(event);
            return true;
        }

        @Override
        public float getActiveX(MotionEvent event) {
            // If the index is not valid for this event, getX throws and the first pointer's
            // position is used instead.
            try {
                return event.getX(activePointerIndex);
            } catch (Exception e) {
                return event.getX();
            }
        }

        @Override
        public float getActiveY(MotionEvent event) {
            try {
                return event.getY(activePointerIndex);
            } catch (Exception e) {
                return event.getY();
            }
        }
    }

    /**
     * Handles dragging and flinging.
     */
    public static class DragGestureDetector extends TouchGestureDetector {
        /**
         * Position at the previous handled move; it only advances while dragging, so until the
         * slop is passed dx and dy measure from the down point.
         */
        public float lastTouchX;
        public float lastTouchY;
        /**
         * Minimum movement in pixels, scaled for the screen, before a touch counts as a drag.
         */
        public final  float touchSlop;
        /**
         * Minimum speed in pixels per second, also scaled, for a release to start a fling.
         */
        public final  float minFlingVelocity;
        /**
         * Obtained on ACTION_DOWN and recycled and nulled on ACTION_UP or ACTION_CANCEL, so it is
         * null between gestures.
         */
        public VelocityTracker   velocityTracker;
        public boolean           isDragging;

        public DragGestureDetector(Context context) {
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            touchSlop = configuration.getScaledTouchSlop();
        }

        // Subclasses supply the pointer position.
        public float getActiveX(MotionEvent event) {
            // throw null raises a NullPointerException, so a subclass must override both methods,
            // as MultiPointerDetector does.
            throw null;
        }

        // Subclasses supply the pointer position.
        public float getActiveY(MotionEvent event) {
            throw null;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The action is not masked here, so events carrying a pointer action, such as a second
            // finger going down or up, match no case at this level.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);

                    lastTouchX = getActiveX(event);
                    lastTouchY = getActiveY(event);
                    isDragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    final float x = getActiveX(event);
                    final float y = getActiveY(event);
                    final float dx = x - lastTouchX, dy = y - lastTouchY;

                    if (!isDragging) {
                        // Use Pythagoras to see if drag length is larger than
                        // touch slop
                        isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                    }

                    // Example: with a slop of 8, a move of dx 3, dy 4 has length 5 and is not yet
                    // a drag; once it is, each move pans by its own delta.
                    if (isDragging) {
                        ImageZoomAttacher attacher = (ImageZoomAttacher) listener;
                        if (ImageZoomAttacher.DEBUG) {
                            Log.d("PhotoViewAttacher", String.format("onDrag: dx: %.2f. dy: %.2f", dx, dy));
                        }
                        ImageView imageView = attacher.getImageView();
                        if (imageView != null && ImageZoomAttacher.hasDrawable(imageView)) {
                            attacher.suppMatrix.postTranslate(dx, dy);
                            attacher.checkAndDisplayMatrix();
                            // Let the parent intercept touches once the image is dragged past an edge
                            if (attacher.allowParentInterceptOnEdge && !attacher.scaleDragDetector.isInProgress()) {
                                int scrollEdge = attacher.scrollEdge;
                                // Traced by value: scrollEdge 2 releases on any drag, 0 only on a
                                // rightward drag of at least 1 pixel, 1 only on a leftward drag of
                                // at least 1 pixel.
                                if (scrollEdge == 2 || scrollEdge == 0 && dx >= 1.0F || scrollEdge == 1 && dx <= -1.0F) {
                                    imageView.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                        lastTouchX = x;
                        lastTouchY = y;

                        if (velocityTracker != null) {
                            // Only moves made while dragging are added, so the fling velocity
                            // leaves out the slop phase.
                            velocityTracker.addMovement(event);
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // Recycle Velocity Tracker
                    if (velocityTracker == null) {
                        return true;
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;

                case MotionEvent.ACTION_UP:
                    if (isDragging) {
                        if (velocityTracker == null) {
                            // break leaves the whole switch and skips the recycle below; it is
                            // only reached when no tracker was obtained.
                            break;
                        }

                        lastTouchX = getActiveX(event);
                        lastTouchY = getActiveY(event);

                        // Compute velocity within the last 1000ms
                        velocityTracker.addMovement(event);
                        // Units of 1000 ms give pixels per second, matching minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            final float startX = lastTouchX, startY = lastTouchY;
                            // Negated because the scroller works in scroll offsets (minus the
                            // image's left and top), which move opposite to the finger: a
                            // rightward swipe shrinks the offset.
                            final float velocityX = -vX, velocityY = -vY;
                            ImageZoomAttacher attacher = (ImageZoomAttacher) listener;
                            if (ImageZoomAttacher.DEBUG) {
                                Log.d("PhotoViewAttacher",
                                        "onFling. sX: " + startX + " sY: " + startY + " Vx: " + velocityX + " Vy: " + velocityY);
                            }
                            ImageView imageView = attacher.getImageView();
                            if (ImageZoomAttacher.hasDrawable(imageView)) {
                                ImageZoomAttacher.FlingRunnable flingRunnable = attacher.new FlingRunnable(imageView.getContext());
                                // The same runnable is stored on the attacher and posted below,
                                // even when no fling was started on its scroller.
                                attacher.currentFlingRunnable = flingRunnable;
                                int viewWidth = imageView.getWidth();
                                int viewHeight = imageView.getHeight();
                                int flingVelocityX = (int) velocityX;
                                int flingVelocityY = (int) velocityY;
                                RectF rect = attacher.getDisplayRect();
                                if (rect != null) {
                                    // Example: a display rect 1500 wide in a view 1000 wide with
                                    // rect.left −200 gives scrollX 200 and a range of 0 to 500.
                                    int scrollX = Math.round(-rect.left);
                                    int minX;
                                    int maxX;
                                    if (viewWidth < rect.width()) {
                                        maxX = Math.round(rect.width() - viewWidth);
                                        minX = 0;
                                    } else {
                                        // An image no wider than the view gets min and max both at
                                        // the current offset, so the fling cannot move it on that
                                        // axis.
                                        maxX = scrollX;
                                        minX = maxX;
                                    }
                                    int scrollY = Math.round(-rect.top);
                                    int minY;
                                    int maxY;
                                    if (viewHeight < rect.height()) {
                                        maxY = Math.round(rect.height() - viewHeight);
                                        minY = 0;
                                    } else {
                                        maxY = scrollY;
                                        minY = maxY;
                                    }
                                    flingRunnable.currentX = scrollX;
                                    flingRunnable.currentY = scrollY;
                                    if (ImageZoomAttacher.DEBUG) {
                                        Log.d("PhotoViewAttacher",
                                                "fling. StartX:" + scrollX + " StartY:" + scrollY + " MaxX:" + maxX
                                                + " MaxY:" + maxY);
                                    }
                                    // Only fling when there is room to scroll
                                    if (scrollX != maxX || scrollY != maxY) {
                                        // Overscroll is 0 on both axes, so the fling stops exactly
                                        // at the bounds.
                                        flingRunnable.scroller.fling(scrollX, scrollY, flingVelocityX, flingVelocityY,
                                                minX, maxX, minY, maxY, 0, 0);
                                    }
                                }
                                // Posted even when rect is null or no fling started; post runs the
                                // runnable on the view's UI thread.
                                imageView.post(attacher.currentFlingRunnable);
                            }
                        }
                    }

                    // Recycle Velocity Tracker
                    if (velocityTracker == null) {
                        return true;
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
            }

            return true;
        }

        @Override
        public boolean isInProgress() {
            // ScaleGestureImpl overrides this to report an active pinch.
            return false;
        }
    }

    /**
     * Marker for the object that receives scale, fling and drag gestures.
     */
    public interface GestureListener {}
}
