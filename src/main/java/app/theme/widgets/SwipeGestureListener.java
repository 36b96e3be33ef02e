/*
 * Turns gestures into actions on a ShutterActivity. A double tap removes the activity's overlay
 * view and finishes it. A long enough, fast enough fling calls swipeAction with a direction code.
 * A confirmed single tap is re-dispatched to the activity. The constructor builds its own
 * GestureDetector, which acts only on the events passed to it. Because host is cast to
 * ShutterActivity, it must be one.
 */
package app.theme.widgets;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import dortadex.designer.calender.theme.ShutterActivity;

public class SwipeGestureListener  extends GestureDetector.SimpleOnGestureListener {
    public GestureDetector detector;
    public Activity activity;
    /**
     * Minimum travel for both horizontal and vertical flings.
     */
    public int minDistanceX = 100;
    /**
     * Flings whose travel on either axis exceeds this are ignored.
     */
    public int maxOffset = 1050;
    public int minVelocity = 100;
    public int singleTapMode = 2;
    public boolean enabled = true;
    public boolean tapped=false;


    public ShutterHost host;
    public WindowManager windowManager;
    public RelativeLayout overlay;
    public SwipeGestureListener(Activity activity,ShutterHost host, WindowManager windowmanager, RelativeLayout overlay) {
        this.activity = activity;
        detector = new GestureDetector(activity, this);
        this.host = host;
        windowManager = windowmanager;
        this.overlay = overlay;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Uses the activity's own windowManager and overlayView rather than this listener's
        // fields.
        ShutterActivity shutter = (ShutterActivity) host;
        shutter.windowManager.removeView(shutter.overlayView);
        shutter.finish();
        return true;
    }
    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {

        float dx = Math.abs(e1.getX() - e2.getX());
        float dy = Math.abs(e1.getY() - e2.getY());

        if (dx > maxOffset || dy > maxOffset) {
            return false;
        }

        vx = Math.abs(vx);
        vy = Math.abs(vy);
        // Horizontal is tested first, so a diagonal fling passing both tests counts as horizontal.
        // With dx = 300 and vx = 800 it qualifies: leftward gives 3, rightward gives 4.
        if (vx > minVelocity && dx > minDistanceX) {

            if (e1.getX() > e2.getX()) {

                ((ShutterActivity)host).swipeAction(3);
            } else {

                ((ShutterActivity)host).swipeAction(4);
            }

        } else if (vy > minVelocity && dy > minDistanceX) {

            // Upward gives 1 and downward gives 2.
            if (e1.getY() > e2.getY()) {

                ((ShutterActivity)host).swipeAction(1);
            } else {

                ((ShutterActivity)host).swipeAction(2);
            }
            // Only vertical flings finish the activity and remove the overlay here.
            activity.finish();
            windowManager.removeView(overlay);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public boolean onSingleTapConfirmed( MotionEvent e ){

        if( singleTapMode == 2 ){
            // Alters the same MotionEvent object before the activity receives it.
            e.setAction( -13 );
            activity.dispatchTouchEvent( e );
        }
        return false ;
    }
    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
        // Nothing here resets this flag.
        tapped=true;
        return false ;
    }
    /**
     * Declares no members; it only types the host parameter.
     */
    public interface ShutterHost {
    }
}
