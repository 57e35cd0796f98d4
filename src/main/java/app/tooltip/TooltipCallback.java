package app.tooltip;

/**
 * Stored callbacks are cast to TooltipCallbackImpl when a tooltip is shown.
 */
public interface TooltipCallback {
    /** Called when the tooltip it was enqueued with is dismissed. */
    void dismiss();
}
