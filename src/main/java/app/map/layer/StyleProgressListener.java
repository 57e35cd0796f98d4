/*
 * Single callback that BaseLayerTask runs on the main thread for each item.
 */
package app.map.layer;

public interface StyleProgressListener {
    void onProgress();
}
