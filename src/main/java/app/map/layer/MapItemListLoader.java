/*
 * First step of adding items to a layer. In the background it passes the layer id and items of the
 * first AddShapeParams to the layer's onItemsSelected. Back on the UI thread it cancels any
 * pending style update and starts a LayerStyleTask2 over the same items. The layer is held weakly,
 * so a layer that has been collected simply ends the chain.
 */
package app.map.layer;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.map.NamedLayerId;
import app.map.drawn.DrawnItem;
import app.map.store.SparseIntStore;

import kotlin.jvm.internal.Intrinsics;

public final class MapItemListLoader<T extends DrawnItem> extends AsyncTask<AddShapeParams<T>, Void, List<T>> {
    
    /**
     * Weak so that a running task does not keep the layer alive.
     */
    public WeakReference<LayerMapFeature<T, ?, ?>> layerMapFeatureRef;

    public MapItemListLoader(LayerMapFeature<T, ?, ?> layerMapFeature) {
        this.layerMapFeatureRef = new WeakReference<>(layerMapFeature);
    }

    @Override
    public List<T> doInBackground(AddShapeParams<T>... shapeParams) {
        Intrinsics.checkParameterIsNotNull(shapeParams, "objects");
        // With no arguments, an empty list is returned and the layer is not touched; any params
        // after the first are ignored.
        List<T> list = shapeParams.length == 0 ? new ArrayList<>() : null;

        if (list == null) {
            AddShapeParams<T> first = shapeParams[0];
            NamedLayerId featureId = first.mapItemFeature;
            List<T> list2 = first.mapItemList;
            LayerMapFeature layerMapFeature = this.layerMapFeatureRef.get();
            if (layerMapFeature != null) {
                layerMapFeature.onItemsSelected(featureId, list2);
            }
            list = list2;
        }
        return list;
    }

    @Override
    public void onPostExecute(List<T> list) {
        List<T> list2 = list;
        Intrinsics.checkParameterIsNotNull(list2, "mapItemList");
        LayerMapFeature<T, ?, ?> layerMapFeature = this.layerMapFeatureRef.get();
        if (layerMapFeature != null) {
            if (layerMapFeature.styleModel != null) {
                if (layerMapFeature.mapListener != null) {
                    // Cancelling the previous task before storing the new one leaves pendingUpdate
                    // pointing at the newest style task.
                    AsyncTask pendingTask = layerMapFeature.pendingUpdate;
                    if (pendingTask != null) {
                        pendingTask.cancel(true);
                    }
                    LayerStyleTask2<T, SparseIntStore> styleTask = new LayerStyleTask2<T, SparseIntStore>(layerMapFeature, list2, null);
                    layerMapFeature.pendingUpdate = styleTask;
                    styleTask.execute();
                }
            }
        }
    }
}
