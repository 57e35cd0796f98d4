/*
 * Handles the item actions of a point's data-entry form. onItemSelected registers the marker as a
 * point shape of the given layer in the map fragment, maps the marker's id to that layer id and
 * clears the draw controller's pending marker. close resets the draw controller's marker before
 * the base close runs. Construction needs the controller's PointParent to be set.
 */
package app.map.point;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.Objects;

import app.map.NamedLayerId;
import app.map.itemactions.BaseItemActionsPresenter;
import kotlin.jvm.internal.Intrinsics;
import mil.nga.geopackage.map.geom.GoogleMapShape;
import mil.nga.geopackage.map.geom.GoogleMapShapeType;
import mil.nga.sf.GeometryType;

public final class MarkerShapeListener extends BaseItemActionsPresenter {
    public final PointLayerController controller;

    @Override
    public void onItemSelected(Object shape, NamedLayerId namedLayerId) {

        final Marker marker = (Marker) shape;


        Intrinsics.checkParameterIsNotNull(marker, "shape");

        PointParent fragmentParent = this.controller.pointParent;
        if (fragmentParent != null) {

            MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            Intrinsics.checkParameterIsNotNull(marker, "marker");
            MapFragment mapFragment = pointFragmentParent.mapFragment;

            if (mapFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }

            // GoogleMapShape pairs the POINT geometry type and the MARKER map type with the marker
            // itself, so the map fragment stores it alongside its other shapes.
            GoogleMapShape mapShape = new GoogleMapShape(GeometryType.POINT, GoogleMapShapeType.MARKER, marker);
            mapFragment.addMapShape(namedLayerId, mapShape);

            String id = marker.getId();
            // This lets the marker's id be looked up later to find its layer id.
            mapFragment.markerShapes.put(id, namedLayerId);
            // The stored point is the layer's now: nothing is being drawn any more.
            pointFragmentParent.getDrawController().lastMarker = null;
        }
    }

    /** A new point's form is cancelled: the point is dropped. */
    @Override
    public void close() {
        ((MainActivity) parent).getDrawController().resetMarker();
        // The marker is reset first, so the new point is dropped before the base class closes the
        // form.
        super.close();
    }

    public MarkerShapeListener(PointLayerController parent) {
        // requireNonNull throws NullPointerException if the controller has no parent, so this must
        // be built only while one is attached.
        super(Objects.requireNonNull(parent.pointParent));
        this.controller = parent;
    }
}
