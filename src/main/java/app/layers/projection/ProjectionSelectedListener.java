package app.layers.projection;

/**
 * Interface for communicating a new projection selection to the projection dialog.
 */
public interface ProjectionSelectedListener {
}
