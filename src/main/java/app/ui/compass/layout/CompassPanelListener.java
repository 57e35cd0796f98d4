package app.ui.compass.layout;

/**
 * The panel a CompassLayout is bound to. CompassLayout.bind keeps it until the layout stops
 * listening; it declares no members.
 */
public interface CompassPanelListener {
}
