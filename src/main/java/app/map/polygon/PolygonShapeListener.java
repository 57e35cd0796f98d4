/*
 * Handles the item actions of a polygon's data-entry form: on selection it adds the polygon to the
 * map fragment under the given layer id. It does nothing while the controller has no parent, and
 * it throws when the map fragment is not yet set.
 */
package app.map.polygon;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import java.util.Objects;

import app.map.NamedLayerId;
import app.map.drawn.PolygonWrapper;
import app.map.itemactions.BaseItemActionsPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class PolygonShapeListener extends BaseItemActionsPresenter {
    public final PolygonLayerController controller;



    @Override
    public void onItemSelected(Object shape, NamedLayerId namedLayerId) {

        final PolygonWrapper polygon = (PolygonWrapper) shape;

        Intrinsics.checkParameterIsNotNull(polygon, "polygon");

        PolygonParent fragmentParent = this.controller.parent;
        if (fragmentParent != null) {

            MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            Intrinsics.checkParameterIsNotNull(polygon, "polygon");
            MapFragment mapFragment = pointFragmentParent.mapFragment;

            if (mapFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }

            mapFragment.addPolygonShape(polygon, namedLayerId);
        }
    }

    public PolygonShapeListener(PolygonLayerController parent) {
        // requireNonNull makes construction fail while the controller has no parent, since the
        // base class needs it.
        super(Objects.requireNonNull(parent.parent));
        this.controller = parent;
    }
}
