/*
 * Builds, in the background, a list of the feature ids drawn in one static layer, each tagged with
 * that layer's name, and passes the list to the layer's filterByFeatures on the main thread. Items
 * are collected only when the layer is not the named one and its shape kind equals featureType;
 * otherwise the list is empty but filtering still runs. A null result, produced only when the
 * handler was collected, skips filtering.
 */
package app.map.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapLayersHandler;
import app.map.NamedLayerId;
import app.map.drawn.DrawnItem;
import app.map.drawn.FadeHandler;
import app.map.layer.LayerMapFeature;
import app.map.layer.MapLayer;
import app.map.layer.ShapeKind;

public final class LoadFeaturesTask extends AsyncTask<kotlin.Unit, Void, List<NamedLayerId>> {
    public final WeakReference<MapLayersHandler> handlerRef;
    public final String layerName;
    public final MapLayer<?, ?, ?> layerMapItem;
    public final ShapeKind featureType;

    public LoadFeaturesTask(MapLayer<?, ?, ?> layerMapItem, String layerName, ShapeKind featureType, MapLayersHandler handler) {
        super();
        this.layerMapItem = layerMapItem;
        this.layerName = layerName;
        this.featureType = featureType;
        this.handlerRef = new WeakReference<>(handler);
    }

    @Override
    public List<NamedLayerId> doInBackground(kotlin.Unit... varargs) {
        List<NamedLayerId> items;
        MapLayersHandler handler = this.handlerRef.get();
        if (handler != null) {
            MapLayer<?, ?, ?> layerMapItem = this.layerMapItem;
            String layerName = this.layerName;
            ShapeKind featureType = this.featureType;
            // The isStatic check guards the cast to LayerMapFeature below.
            if (!layerMapItem.isStatic()) {
                items = Collections.emptyList();
            } else {
                LayerMapFeature layerFeatureMapItem = (LayerMapFeature) layerMapItem;
                String currentLayerName = layerFeatureMapItem.layerName;
                ShapeKind shapeKind = layerFeatureMapItem.getLayerType();
                // Example: layer "B" of the requested kind holding items 1 and 2, with "A" as the
                // named layer, yields (1, "B") and (2, "B"); if the layer is "A" itself or of
                // another kind, the list is empty.
                if (!currentLayerName.equals(layerName) && shapeKind == featureType) {
                    List<DrawnItem> drawnItems = layerFeatureMapItem.items;
                    items = new ArrayList<>();
                    for (DrawnItem item : drawnItems) {
                        items.add(new NamedLayerId(item.id, currentLayerName));
                    }
                } else {
                    items = Collections.emptyList();
                }
            }
            return items;
        }
        // Null rather than an empty list, so onPostExecute can tell that the handler is gone.
        return null;
    }

    @Override
    public void onPostExecute(List<NamedLayerId> items) {
        if (items != null) {
            // Each call gets a fresh FadeHandler.
            this.layerMapItem.filterByFeatures(items, new FadeHandler());
        }
    }
}
