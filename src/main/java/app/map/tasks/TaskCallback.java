/*
 * Work hook: LayerSaveTask calls performTask on its background thread and deliverResult
 * afterwards.
 */
package app.map.tasks;

public interface TaskCallback {
    void deliverResult(String layerName, Flags zoomLevel);

    void performTask(String layerName, Flags zoomLevel);
}
