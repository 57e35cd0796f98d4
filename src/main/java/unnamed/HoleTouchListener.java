/*
 * Handles touches for a tooltip overlay, chosen by caseId. Case 0 forwards each event to a
 * GestureDetector without consuming it. Case 1 blocks touches on a ShapeView, except a down press
 * that lands inside its hole rectangle.
 */
package unnamed;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.tooltip.view.ShapeView;

import kotlin.jvm.internal.Intrinsics;

public final class HoleTouchListener implements View.OnTouchListener {
    public final int caseId;
    public final Object gestureSource;

    public HoleTouchListener(int caseId, Object gestureSource) {
        this.caseId = caseId;
        this.gestureSource = gestureSource;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = true;
        switch (this.caseId) {
            // Returning false lets the view's own handling still receive the event after the
            // detector has seen it.
            case 0:
                ((GestureDetector) this.gestureSource).onTouchEvent(motionEvent);
                return false;
            case 1:
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                // Only ACTION_DOWN is tested. Every other action is consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Point point = new Point();
                    point.x = (int) motionEvent.getX();
                    point.y = (int) motionEvent.getY();
                    // The bounds are inclusive on all four sides, so a tap exactly on the right
                    // edge (x = 300 with right = 300) counts as inside. Coordinates are truncated
                    // to int first, so x = 300.7 also becomes 300.
                    boolean z3 = point.x >= ((ShapeView) this.gestureSource).getHoleRect().left && point.x <= ((ShapeView) this.gestureSource).getHoleRect().right && point.y >= ((ShapeView) this.gestureSource).getHoleRect().top && point.y <= ((ShapeView) this.gestureSource).getHoleRect().bottom;
                    // touches inside the hole pass through
                    if (z3) {
                        z = false;
                    }
                    return z;
                }
                return true;
            default:
                throw null;
        }
    }
}
