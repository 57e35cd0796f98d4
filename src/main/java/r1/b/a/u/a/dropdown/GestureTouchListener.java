/*
 * Forwards every touch event on a view to a GestureDetector and returns false, so the view's own
 * touch handling still runs.
 */
package r1.b.a.u.a.dropdown;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

    public GestureTouchListener(GestureDetector gestureDetector) {
        super();
        this.gestureDetector = gestureDetector;
    }
}
