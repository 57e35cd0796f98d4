/*
 * A layout listener that dismisses a tooltip once its parent view is no longer shown, for example
 * when the parent or an ancestor is hidden or detached from the window.
 */
package app.tooltip;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class TooltipDismissOnDetach implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Tooltip tooltip;

    public TooltipDismissOnDetach(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onGlobalLayout() {
        // The check skips tooltips with no popup or ones already dismissed, so onDismiss is not
        // called again on later layout passes.
        if (tooltip.popupWindow != null && !tooltip.dismissed) {
            ViewGroup parentView = tooltip.parentView;
            if (parentView != null && !parentView.isShown()) {
                tooltip.onDismiss();
            }
        }
    }
}
