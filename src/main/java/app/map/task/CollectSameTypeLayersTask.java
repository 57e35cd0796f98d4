/*
 * Finds, off the main thread, every other static layer in the handler whose shape kind matches the
 * named layer, then on the main thread starts one SetLayerVisibilityTask per match, passing on the
 * same visible flag. The handler is held only weakly, so each phase reads it again and skips its
 * work once it has been collected.
 */
package app.map.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapLayersHandler;
import app.map.layer.LayerMapFeature;
import app.map.layer.MapLayer;
import app.map.layer.ShapeKind;

public final class CollectSameTypeLayersTask extends AsyncTask<kotlin.Unit, Void, List<String>> {
    public String layerName;
    public boolean visible;
    public WeakReference<MapLayersHandler> handlerRef;

    public CollectSameTypeLayersTask(String layerName, boolean visible, MapLayersHandler mapLayersHandler) {
        super();
        this.layerName = layerName;
        this.visible = visible;
        this.handlerRef = new WeakReference<>(mapLayersHandler);
    }

    @Override
    public List<String> doInBackground(kotlin.Unit... params) {
        List<String> sameTypeLayers;
        MapLayersHandler handler = this.handlerRef.get();
        if (handler != null) {
            MapLayer layerMapItem = handler.layers.get(this.layerName);
            if (layerMapItem == null) {
                sameTypeLayers = Collections.emptyList();
            } else if (!layerMapItem.isStatic()) {
                sameTypeLayers = Collections.emptyList();
            } else {
                LayerMapFeature layerFeatureMapItem = (LayerMapFeature) layerMapItem;
                ShapeKind mapFeatureType = layerFeatureMapItem.getLayerType();
                List<String> layerIds = new ArrayList<>();
                for (String layerName : handler.layers.keySet()) {
                    MapLayer layerItem = handler.layers.get(layerName);
                    // Non-static layers are skipped here for the same reason: only static ones are
                    // cast to LayerMapFeature.
                    if (layerItem.isStatic()) {
                        LayerMapFeature layerVectorMapItem = (LayerMapFeature) layerItem;
                        // Example: with static layers A, B and C, where A and C share a kind and A
                        // is the named layer, only C is collected, because the name test drops the
                        // named layer itself.
                        if (mapFeatureType == layerVectorMapItem.getLayerType() && !this.layerName.equals(layerVectorMapItem.layerName)) {
                            layerIds.add(layerName);
                        }
                    }
                }
                sameTypeLayers = layerIds;
            }
            if (sameTypeLayers != null) {
                return sameTypeLayers;
            }
        }
        // Reached only when the handler was collected, and it returns an empty list rather than
        // null.
        sameTypeLayers = kotlin.collections.EmptyList.INSTANCE;
        return sameTypeLayers;
    }

    @Override
    public void onPostExecute(List<String> sameTypeLayers) {
        if (sameTypeLayers != null) {
            for (String layerName : sameTypeLayers) {
                // The handler is read again for each name; once it has been collected, the
                // remaining names start no task.
                MapLayersHandler handler = this.handlerRef.get();
                if (handler != null) {
                    new SetLayerVisibilityTask(layerName, this.visible, handler).execute(new kotlin.Unit[0]);
                }
            }
        }
    }
}
