package photo.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom, drag and fling for an ImageView. The view draws baseMatrix (the drawable fitted into
 * the view) followed by suppMatrix (the user's zoom and pan), kept within the view's edges.
 */
public class ImageZoomAttacher implements TouchGestureDetector.GestureListener, View.OnTouchListener {

    public static boolean DEBUG = false;

    public final ImageView imageView;
    public final TouchGestureDetector.ScaleGestureImpl scaleDragDetector;
    public float maxScale = 3.0F;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public boolean allowParentInterceptOnEdge = true;
    /** 0 the image touches the left edge, 1 the right edge, 2 both, -1 neither. */
    public int scrollEdge = 2;
    public FlingRunnable currentFlingRunnable;

    public ImageZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        // MATRIX is required, because other scale types ignore setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        // The base matrix depends on the view's size, so it is worked out again when that changes.
        imageView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            // Only a size change refits. A move at the same size keeps the user's zoom.
            if (r - l != oldR - oldL || b - t != oldB - oldT) {
                update();
            }
        });
        scaleDragDetector = new TouchGestureDetector.ScaleGestureImpl(imageView.getContext());
        scaleDragDetector.listener = this;
        // Also runs before layout. With a zero size the base matrix stays identity until the
        // listener fires.
        update();
    }

    public static boolean hasDrawable(ImageView imageView) {
        return imageView != null && imageView.getDrawable() != null;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Reads suppMatrix only, so it gives the zoom relative to the fitted image: 1 at fit, 2 at
        // double size.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Call after the drawable changes: fits it into the view and drops the user's zoom and pan.
     */
    public void update() {
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        // A zero-sized view would give an empty target rect, so the base stays identity until
        // layout.
        if (drawable != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            // CENTER keeps the aspect ratio. For example, a 400x200 image in a 200x200 view
            // becomes 200x100 with 50 px above and below.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplayMatrix();
    }

    public Matrix getDrawMatrix() {
        // Base first, then supp, so the user's zoom and pan act in view pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /**
     * Centres the image on an axis where it is smaller than the view and otherwise pulls its edges
     * back to the view's edges, then shows the result.
     */
    public void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            float deltaX = 0, deltaY = 0;
            if (rect.height() <= viewHeight) {
                // For example, with a view 300 high and an image 100 high at top 0, delta is 100,
                // which centres it.
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                // An image larger than the view never shows a gap at its top or bottom edge.
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
                scrollEdge = 2;
            } else if (rect.left >= 0) {
                deltaX = -rect.left;
                scrollEdge = 0;
            } else if (rect.right <= viewWidth) {
                deltaX = viewWidth - rect.right;
                scrollEdge = 1;
            } else {
                scrollEdge = -1;
            }
            // postTranslate adds to the user's pan and leaves the zoom as it is.
            suppMatrix.postTranslate(deltaX, deltaY);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!hasDrawable(imageView)) {
            // Without a drawable the touch is not consumed and goes to other handlers.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The drag code hands touches back to the parent once the image reaches an edge.
            if (v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (currentFlingRunnable != null) {
                // A new touch stops a running fling so the finger takes over.
                currentFlingRunnable.scroller.forceFinish(true);
                currentFlingRunnable = null;
            }
        }
        return scaleDragDetector.onTouchEvent(event);
    }

    public class FlingRunnable implements Runnable {
        public final FlingScroller.OverScrollerImpl scroller;
        /**
         * The last scroller position. Each step moves the image by the difference from it.
         */
        public int currentX, currentY;

        public FlingRunnable(Context context) {
            scroller = new FlingScroller.OverScrollerImpl(context);
        }

        @Override
        public void run() {
            if (scroller.computeScroll()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // The scroll offset grows as the image moves left/up, hence old minus new.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                currentX = newX;
                currentY = newY;
                checkAndDisplayMatrix();
                // Reposts every animation frame until the scroller reports it has finished.
                imageView.postOnAnimation(this);
            }
        }
    }
}
