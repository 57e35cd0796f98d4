/*
 * Concrete style task. It resolves the layer's current style from its style model and from the
 * feature colours the map controller holds for the layer name. It applies that style to the items
 * unless the layer is already initialized, in which case it only hides the loading spinner.
 */
package app.map.layer;

import com.zenvezo.discovermobile.map.MapFragment;

import java.util.List;

import app.map.GeofenceItem;
import app.map.MapDrawController;
import app.map.drawn.DrawnItem;
import app.map.store.SparseIntStore;
import app.map.overlay.BaseLayer;
import app.ui.spinner2.LoadingSpinnerHandler;

import kotlin.jvm.internal.Intrinsics;

public final class LayerStyleTask2<T extends DrawnItem, V extends SparseIntStore> extends BaseLayerTask<T, LayerMapFeature<T, ?, ?>, V> {
    
    public LayerStyleTask2(LayerMapFeature<T, ?, ?> geoFormBase, List<? extends T> list, V v) {
        super(geoFormBase, list, null);
    }

    @Override    public void updateStyle(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "layerMapFeatureMapObjects");
        LayerMapFeature feature = this.layerMapFeature;
        GeofenceItem mapHost = feature.mapListener;
        // Without a map host, nothing is resolved or applied.
        if (mapHost != null) {
            BaseLayer geoStyle = feature.styleModel;
            String layerName = feature.layerName;
            SparseIntStore style = feature.resolveContentStyle(geoStyle, ((MapDrawController) ((MapFragment) mapHost).drawController).getFeatureColors(layerName));
            // A resolved style equal to the stored result clears initialized, which sends control
            // into the apply branch below.
            if (feature.stylesEqual(feature.styleResult, style)) {
                feature.initialized = false;
            }

            if (!feature.initialized) {
                feature.styleResult = style;
                feature.applyStyle(style, list);
            } else {
                LoadingSpinnerHandler.holder.getInstance().hide();
            }
        }
    }
}
