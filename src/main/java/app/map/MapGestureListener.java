/*
 * Gesture listener that returns true for every down event, so later gestures in the sequence are
 * delivered, and false for every fling, leaving flings unconsumed.
 */
package app.map;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
