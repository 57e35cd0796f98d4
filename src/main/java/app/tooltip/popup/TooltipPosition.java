package app.tooltip.popup;

/**
 * Where a tooltip's popup sits relative to its anchor. The order is relied on: Tooltip maps the
 * ordinal to the side its arrow is drawn on, and TooltipPositioner places the popup by ordinal
 * (0 left of the anchor, 1 above it, 2 right of it, 3 below it).
 */
public enum TooltipPosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
