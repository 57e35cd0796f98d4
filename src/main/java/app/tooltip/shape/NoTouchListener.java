package app.tooltip.shape;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a tooltip overlay that has a dismiss button: every touch on the overlay is consumed, so
 * nothing under it can be used until the tooltip is dismissed with its button.
 */
public final class NoTouchListener implements View.OnTouchListener {
    public static final NoTouchListener INSTANCE = new NoTouchListener();

    private NoTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
