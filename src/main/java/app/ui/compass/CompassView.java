package app.ui.compass;

/**
 * The view side of the compass panel: CompassPanel implements it and CompassPanelPresenter holds it
 * while the panel is shown. It declares no members; the presenter reaches the panel by casting.
 */
public interface CompassView {
}
