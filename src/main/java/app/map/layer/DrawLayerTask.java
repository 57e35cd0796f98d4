/*
 * A background task built from a LayerMapFeature, that feature's items and a resolved style. When
 * it runs, it hands the style back to the feature's applyStyle. LayerMapFeature.restartTask
 * creates and executes one of these per style update, after cancelling the previous one.
 */
package app.map.layer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.map.overlay.BaseLayer;
import app.map.drawn.DrawnItem;
import app.map.store.SparseIntStore;

public final class DrawLayerTask<T extends DrawnItem, S extends BaseLayer, V extends SparseIntStore> extends BaseLayerTask<T, LayerMapFeature<T, S, V>, V> {
    /**
     * styleOptions is not null-checked here, unlike the other two arguments, and reaches
     * applyStyle as given.
     */
    public DrawLayerTask(LayerMapFeature<T, S, V> layerMapFeature, List<? extends T> mapObjects, V styleOptions) {
        super(layerMapFeature, mapObjects, styleOptions);
        Intrinsics.checkParameterIsNotNull(layerMapFeature, "layerMapFeature");
        Intrinsics.checkParameterIsNotNull(mapObjects, "mapObjects");
    }

    @Override // app.map.layer.BaseLayerTask
    public void updateStyle(List<? extends T> objects) {
        Intrinsics.checkParameterIsNotNull(objects, "layerMapFeatureMapObjects");

        layerMapFeature.applyStyle(styleOptions, objects);
    }
}
