// Stand-in for the two-finger rotation detector library SimpleActivity uses. It follows the first
// two fingers on the screen and reports how much the angle of the line between them turns.
package gesture.detector;

import android.content.Context;
import android.view.MotionEvent;

public class RotationDetector {

    public static class SimpleOnRotationListener {

        /** Returning true consumes the delta; false keeps measuring from the same start angle. */
        public boolean onRotate(RotationDetector detector) {
            return false;
        }
    }

    private final SimpleOnRotationListener listener;
    private boolean tracking;
    private float lastAngle;
    private float rotationDelta;

    public RotationDetector(Context context, SimpleOnRotationListener listener) {
        this.listener = listener;
    }

    /**
     * Change in degrees of the angle between the first two fingers since the last consumed event,
     * in (-180, 180]. The angle is measured as in mathematics (y axis up), so a counter-clockwise
     * turn on screen is positive.
     */
    public float getRotationDelta() {
        return rotationDelta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() < 2) {
                return true;
            }
            float angle = angle(event, -1);
            if (!tracking) {
                tracking = true;
                lastAngle = angle;
                return true;
            }
            float delta = angle - lastAngle;
            if (delta > 180f) {
                delta -= 360f;
            } else if (delta <= -180f) {
                delta += 360f;
            }
            rotationDelta = delta;
            if (listener.onRotate(this)) {
                lastAngle = angle;
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // The fingers changed: start again from the two that stay down, if there are two.
            int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            tracking = event.getPointerCount() - (skip < 0 ? 0 : 1) >= 2;
            if (tracking) {
                lastAngle = angle(event, skip);
            }
        } else {
            tracking = false;
        }
        return true;
    }

    /** Angle in degrees of the line from the first to the second finger, leaving out index skip. */
    private static float angle(MotionEvent event, int skip) {
        int first = skip == 0 ? 1 : 0;
        int second = first + 1 == skip ? first + 2 : first + 1;
        double dx = event.getX(second) - event.getX(first);
        double dy = event.getY(second) - event.getY(first);
        return (float) Math.toDegrees(Math.atan2(-dy, dx));
    }
}
