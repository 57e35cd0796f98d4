package app.layers.projection;

/**
 * Listener for removing a projection from the list.
 */
public interface RemoveProjectionListener {
}
