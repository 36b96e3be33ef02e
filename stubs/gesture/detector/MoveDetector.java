// Stand-in for the finger move detector library SimpleActivity uses. It reports how far the focus
// point (the average of all fingers down) moves between events.
package gesture.detector;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveDetector {

    public static class SimpleOnMoveListener {

        /** Returning true consumes the delta; false keeps measuring from the same start point. */
        public boolean onMove(MoveDetector detector) {
            return false;
        }
    }

    /** Move of the focus point since the last consumed event, in pixels. */
    public PointF focusDelta = new PointF();

    private final SimpleOnMoveListener listener;
    private final PointF lastFocus = new PointF();

    public MoveDetector(Context context, SimpleOnMoveListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            PointF focus = focus(event, -1);
            focusDelta.set(focus.x - lastFocus.x, focus.y - lastFocus.y);
            if (listener.onMove(this)) {
                lastFocus.set(focus);
            }
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // The focus jumps when a finger comes or goes; that jump is not a move.
            lastFocus.set(focus(event, -1));
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            lastFocus.set(focus(event, event.getActionIndex()));
        }
        return true;
    }

    /** Average position of the fingers, leaving out index skip. */
    private static PointF focus(MotionEvent event, int skip) {
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        return new PointF(sumX / count, sumY / count);
    }
}
