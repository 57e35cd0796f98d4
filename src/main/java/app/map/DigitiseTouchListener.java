/*
 * Base touch listener for map digitising. Each event the subclass accepts is turned into an
 * integer screen Point and handed to onPointTouched. Every event, accepted or not, then goes to a
 * GestureDetector built with MapGestureListener.
 */
package app.map;

import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class DigitiseTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public abstract boolean acceptsEvent(MotionEvent event);

    public abstract void onPointTouched(Point point);

    public DigitiseTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new MapGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.acceptsEvent(event)) {
            Point point = new Point();
            // Coordinates are truncated to whole pixels, e.g. 120.9 becomes 120.
            point.x = (int) event.getX();
            point.y = (int) event.getY();
            this.onPointTouched(point);
        }

        // Whether the view consumes the event depends only on the gesture detector, not on whether
        // a point was taken.
        return this.gestureDetector.onTouchEvent(event);
    }
}
