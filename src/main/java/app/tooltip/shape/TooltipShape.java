package app.tooltip.shape;

/**
 * Shape of the hole a tooltip cuts into its dimmed overlay around the anchor. TooltipPositioner
 * gives the first constant a CircleShape and every other one a RectShape.
 */
public enum TooltipShape {
    CIRCLE,
    RECTANGULAR
}
