/*
 * Removes the layer whose id is the first argument to execute from the handler, on a background
 * thread.
 */
package app.map.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.map.MapLayersHandler;

public final class RemoveLayerTask extends AsyncTask<String, Integer, Void> {
    public final WeakReference<MapLayersHandler> handlerRef;

    public RemoveLayerTask(MapLayersHandler handler) {
        super();
        this.handlerRef = new WeakReference<>(handler);
    }

    @Override
    public Void doInBackground(String... varargs) {
        String layerId = varargs[0];
        MapLayersHandler handler = this.handlerRef.get();
        if (handler != null) {
            // The layer is released before its entry is removed, because the release reads the
            // layer out of the map; an unknown id passes a list holding null.
            handler.releaseLayers(Collections.singletonList(handler.layers.get(layerId)));
            handler.layers.remove(layerId);
        }
        return null;
    }
}
