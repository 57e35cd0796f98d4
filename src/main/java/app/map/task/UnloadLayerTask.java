/*
 * Reloads the layer id given to execute, in the background, after first reporting that id to the
 * handler. It loads the id as a whole layer when the geofence repository says it is clipped in a
 * layer, or as a single layer when it is clipped in a feature, with false as the load flag in both
 * cases. A redraw follows on completion; on cancellation the loading spinner is hidden instead.
 */
package app.map.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.map.MapLayersHandler;
import app.ui.spinner2.LoadingSpinnerHandler;

public final class UnloadLayerTask extends AsyncTask<String, Void, Void> {
    public final WeakReference<MapLayersHandler> handlerRef;

    public UnloadLayerTask(MapLayersHandler handler) {
        super();
        this.handlerRef = new WeakReference<>(handler);
    }

    @Override
    public Void doInBackground(String... varargs) {
        String layerId = varargs[0];
        MapLayersHandler handler = this.handlerRef.get();
        // Cancellation is checked here and again just before loadLayer.
        if (!(handler == null || isCancelled())) {
            handler.reportLoadCount(Collections.singletonList(layerId));
            if (handler.mapRegistry.geofenceRepository.isClippedInLayer(layerId)) {
                if (!isCancelled()) {
                    handler.loadLayer(layerId, false);
                }
            } else {
                // An id clipped in neither loads nothing, but onPostExecute still redraws.
                if (handler.mapRegistry.geofenceRepository.isClippedInFeature(layerId)) {
                    handler.loadSingleLayer(this, layerId, false);
                }
            }
        }
        return null;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        LoadingSpinnerHandler.holder.getInstance().hide();
    }

    @Override
    public void onPostExecute(Void result) {
        MapLayersHandler handler = this.handlerRef.get();
        if (handler != null) {
            handler.fragmentRedrawer.redraw(false);
        }
    }
}
