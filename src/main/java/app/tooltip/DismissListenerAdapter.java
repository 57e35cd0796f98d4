/*
 * Keeps a reference to one tooltip; TooltipManager.enqueue stores it on that tooltip.
 */
package app.tooltip;

public final class DismissListenerAdapter {
    public final Tooltip tooltip;

    public DismissListenerAdapter(Tooltip tooltip, TooltipCallback callback) {
        this.tooltip = tooltip;
    }
}
