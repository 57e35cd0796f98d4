package app.layer.ui;

/**
 * Marker type for the manager view; LayerLoadTask casts it to ManagerFragment.
 */
public interface ManagerView {
}
