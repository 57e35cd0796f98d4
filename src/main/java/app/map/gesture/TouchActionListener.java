package app.map.gesture;

/**
 * Receives the actions triggered by the touch handling of a view.
 */
public interface TouchActionListener {


}
