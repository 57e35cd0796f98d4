package app.map;

/**
 * Told when the map is tapped away from any shape while no shape is being edited.
 */
public interface MapClickHandler {
    void onMapClicked();
}
