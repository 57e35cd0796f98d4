/*
 * Links one PolygonItem of a PolygonLayer to a NamedLayerId built from the item id and the layer
 * name. If the Maps polygon exists, the polygon id string is recorded in the hosting MapFragment
 * against both the NamedLayerId and the item's GroundOverlay controller. If the polygon does not
 * exist yet but the item has a feature style, a MapOverlayTask carrying this action, the item and
 * the id is posted to the UI thread instead.
 */
package app.map.layer;

import com.zenvezo.discovermobile.map.MapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.Polygon;
import unnamed.MapOverlayTask;

import app.map.GeofenceItem;
import app.map.NamedLayerId;
import app.map.drawn.PolygonItem;

public final class FilledPolygonInfoAction extends Lambda implements Function1 {

    public final PolygonLayer layer;

    public FilledPolygonInfoAction(PolygonLayer layer) {
        super(1);
        this.layer = layer;
    }

    @Override
    public Object invoke(Object obj) {
        PolygonItem drawnFilledPolygon = (PolygonItem) obj;
        Intrinsics.checkParameterIsNotNull(drawnFilledPolygon, "drawnFilledPolygon");
        NamedLayerId namedLayerId = new NamedLayerId(drawnFilledPolygon.id, this.layer.layerName);

        Polygon polygon = drawnFilledPolygon.polygon;
        // The Maps polygon is not created yet. Creation is deferred, and it is skipped entirely
        // when there is no feature style, no listener or a detached fragment.
        if (polygon == null) {
            if (drawnFilledPolygon.featureStyle != null) {
                GeofenceItem geofenceItem2 = this.layer.mapListener;
                if (geofenceItem2 != null) {
                    MapOverlayTask overlayTask = new MapOverlayTask(2, this, drawnFilledPolygon, namedLayerId);
                    // The listener must be a MapFragment; any other GeofenceItem makes this cast
                    // throw ClassCastException.
                    MapFragment fragment = (MapFragment) geofenceItem2;
                    if (fragment.isAttached()) {
                        fragment.getActivity().runOnUiThread(overlayTask);
                    }
                }
            }
        } else {
            GeofenceItem geofenceItem = this.layer.mapListener;
            if (geofenceItem != null) {
                String id = polygon.getId();
                GroundOverlay controller = drawnFilledPolygon.polygonController;
                MapFragment fragment = (MapFragment) geofenceItem;
                // Both maps are keyed by the same polygon id string, so one lookup by that id
                // yields both the layer id and the controller, and the controller may be null.
                fragment.polygonLayerIds.put(id, namedLayerId);
                fragment.polygonControllers.put(id, controller);
            }
        }

        return Unit.INSTANCE;
    }
}
