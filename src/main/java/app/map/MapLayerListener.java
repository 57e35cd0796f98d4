package app.map;

/**
 * The presenter the map's layers report to: the draw controller.
 */
public interface MapLayerListener {
}
