/*
 * Background task that brings the handler's loaded layers in line with its list of layer ids. It
 * reports how many ids still need loading and resets held layers whose ids have left the list. It
 * then publishes every held layer for a full redraw on the UI thread. Finally it loads each
 * missing id, either as a whole layer or as a single clipped feature. When it finishes, it asks
 * the fragment redrawer for a redraw, forced when the first argument was true.
 */
package app.map;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.map.layer.MapLayer;
import app.ui.spinner2.LoadingSpinnerHandler;

public class LayerRefreshTask extends AsyncTask<Object, MapLayer, Integer> {

    public boolean forceRefresh;

    public WeakReference<MapLayersHandler> handlerRef;

    public LayerRefreshTask(MapLayersHandler mapLayersHandler) {
        handlerRef = new WeakReference<>(mapLayersHandler);
    }

    @Override
    public Integer doInBackground(Object... params) {
        // The first argument must be a Boolean; the value is kept so onPostExecute can pass it to
        // the redrawer.
        forceRefresh = (Boolean) params[0];

        if (handlerRef.get() != null) {
            List<String> loadIds = new ArrayList<>(handlerRef.get().getLayerIds());

            loadIds.removeAll(handlerRef.get().layers.keySet());   // cantidad a cargar
            handlerRef.get().reportLoadCount(loadIds);

            // release layers that are no longer in the layer list
            MapLayersHandler handler = handlerRef.get();
            List<String> layerIds = handler.getLayerIds();
            // Stale layers are looked for only when some held layer is not named in the list.
            if (!layerIds.containsAll(handler.layers.keySet())) {
                List<MapLayer> layers = new ArrayList<>();
                for (String id : handler.layers.keySet()) {
                    if (layerIds.contains(id)) {
                        continue;
                    }
                    layers.add(handler.layers.get(id));
                }
                // Released layers are reset but stay in the layers map, so they are still redrawn
                // below and are not reloaded.
                handler.releaseLayers(layers);
            }

            // A copy of the map is walked; each layer reaches onProgressUpdate, which redraws it
            // on the UI thread.
            for (MapLayer layer : new HashMap<>(handlerRef.get().layers).values()) {
                publishProgress(layer);
            }

            MapLayersHandler loader = handlerRef.get();
            boolean force = forceRefresh;
            // Computed again after the release step, it lists the ids with no held layer; e.g. ids
            // [a, b, c] with only a held give [b, c].
            List<String> newIds = new ArrayList<>(loader.getLayerIds());
            newIds.removeAll(loader.layers.keySet());
            if (!isCancelled()) {
                for (String id : newIds) {
                    // Ids clipped in a layer load as a full layer, and cancellation is checked
                    // before each such load.
                    if (loader.mapRegistry.geofenceRepository.isClippedInLayer(id)) {
                        if (isCancelled()) {
                            continue;
                        }
                        loader.loadLayer(id, force);
                        continue;
                    }
                    // Otherwise ids clipped in a feature load as a single overlay layer, which
                    // checks cancellation itself; ids matching neither are skipped.
                    if (loader.mapRegistry.geofenceRepository.isClippedInFeature(id)) {
                        loader.loadSingleLayer(this, id, force);
                    }
                }
            }
        }

        return 0;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // Cancelling hides the loading spinner that reportLoadCount may have shown.
        LoadingSpinnerHandler.holder.getInstance().hide();
    }

    @Override
    public void onPostExecute(Integer integer) {
        if (handlerRef.get() != null) {
            handlerRef.get().fragmentRedrawer.redraw(forceRefresh);
        }
    }

    @Override
    public void onProgressUpdate(MapLayer... values) {
        values[0].redrawAll();
    }
}
