package app.ui.layercontrol;

/**
 * Marker interface for layer control callbacks.
 */
public interface LayerControlCallback {
}
