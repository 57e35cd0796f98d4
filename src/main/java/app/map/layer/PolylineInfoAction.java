/*
 * Links one polyline of a LineLayer to a NamedLayerId built from the item id and the layer name.
 * If the Maps polyline exists, its id string is recorded in the MapFragment's polylineLayerIds. If
 * it does not exist but the item has a polyline feature, a MapOverlayTask is posted to the UI
 * thread instead, only while the fragment is attached.
 */
package app.map.layer;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Polyline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MapOverlayTask;

import app.map.GeofenceItem;
import app.map.NamedLayerId;
import app.map.drawn.PolylineItemFeature;

public final class PolylineInfoAction extends Lambda implements Function1 {

    public final LineLayer layer;

    public PolylineInfoAction(LineLayer polylineHost) {
        super(1);
        this.layer = polylineHost;
    }

    @Override
    public Object invoke(Object obj) {

        PolylineItemFeature drawnPolyline = (PolylineItemFeature) obj;
        Intrinsics.checkParameterIsNotNull(drawnPolyline, "drawnPolyline");
        NamedLayerId namedLayerId = new NamedLayerId(drawnPolyline.id, this.layer.layerName);
        Polyline polyline = drawnPolyline.polyline;
        // Both branches need a non-null mapListener, so with no listener the item is dropped
        // without any error.
        if (polyline == null) {
            if (drawnPolyline.polylineFeature != null) {
                GeofenceItem geofenceItem = this.layer.mapListener;
                if (geofenceItem != null) {
                    MapOverlayTask overlayTask = new MapOverlayTask(1, this, drawnPolyline, namedLayerId);
                    MapFragment fragment = (MapFragment) geofenceItem;
                    if (fragment.isAttached()) {
                        fragment.getActivity().runOnUiThread(overlayTask);
                    }
                }
            }
        } else {
            GeofenceItem geofenceItem2 = this.layer.mapListener;
            if (geofenceItem2 != null) {
                String id = polyline.getId();
                ((MapFragment) geofenceItem2).polylineLayerIds.put(id, namedLayerId);
            }
        }
        return Unit.INSTANCE;
    }

}
