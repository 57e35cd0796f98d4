/*
 * Stateless touch listener that reports every event as handled. ExpanderFragmentBase installs it
 * on its root view in onShow, so touches stop at the panel.
 */
package app.ui.lorvinia;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    public static final ConsumingTouchListener INSTANCE = new ConsumingTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true means the view's own onTouchEvent never runs for these events.
        return true;
    }
}
