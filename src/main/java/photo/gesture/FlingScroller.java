/*
 * Wraps a fling animation behind a small abstract API, with OverScrollerImpl passing each call
 * straight to an Android OverScroller. Callers start motion with fling, giving a start point, a
 * velocity, the allowed min and max on each axis and an overscroll range. They then poll
 * computeScroll and read getCurrX and getCurrY on each frame, and forceFinish stops the motion
 * early.
 */
package photo.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 * Scroller Abstraction
 */
public abstract class FlingScroller {
    public abstract boolean computeScroll();

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
                               int maxY, int overX, int overY);

    public abstract void forceFinish(boolean finished);

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static class OverScrollerImpl extends FlingScroller {
        public OverScroller scroller;

        public OverScrollerImpl(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public boolean computeScroll() {
            // computeScrollOffset advances the position to the current time and returns false once
            // the fling has ended, which tells the caller to stop polling.
            return scroller.computeScrollOffset();
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
                          int maxY, int overX, int overY) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinish(boolean finished) {
            scroller.forceFinished(finished);
        }
    }
}
