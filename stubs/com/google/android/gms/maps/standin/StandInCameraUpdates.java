// Stand-in for the Google Maps renderer (Play services), which can't run here: the
// CameraUpdateFactory delegate. Each CameraUpdate wraps a CameraChange that the map applies to
// its camera.
package com.google.android.gms.maps.standin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes the camera updates of CameraUpdateFactory.
 */
final class StandInCameraUpdates extends StandInObject implements com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate {

    /** A change of the camera, computed against the map it is applied to. */
    interface CameraChange {
        CameraPosition apply(StandInMap map);
    }

    StandInCameraUpdates() {
        super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    private static IObjectWrapper wrap(CameraChange change) {
        return ObjectWrapper.wrap(change);
    }

    @Override
    public IObjectWrapper zoomIn() {
        return zoomBy(1f);
    }

    @Override
    public IObjectWrapper zoomOut() {
        return zoomBy(-1f);
    }

    @Override
    public IObjectWrapper scrollBy(float x, float y) {
        return wrap(map -> {
            StandInProjection projection = map.projection();
            android.graphics.PointF centre = projection.centre();
            LatLng target = projection.fromScreen(centre.x + x, centre.y + y);
            return new CameraPosition(target, map.camera.zoom, map.camera.tilt, map.camera.bearing);
        });
    }

    @Override
    public IObjectWrapper zoomTo(float zoom) {
        return wrap(map -> new CameraPosition(map.camera.target, zoom, map.camera.tilt, map.camera.bearing));
    }

    @Override
    public IObjectWrapper zoomBy(float amount) {
        return wrap(map -> new CameraPosition(map.camera.target, map.camera.zoom + amount, map.camera.tilt,
                map.camera.bearing));
    }

    /** Zooms by the amount while the LatLng under the focus point stays under it. */
    @Override
    public IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
        return wrap(map -> {
            LatLng focus = map.projection().fromScreen(x, y);
            float zoom = map.clampZoom(map.camera.zoom + amount);
            CameraPosition zoomed = new CameraPosition(map.camera.target, zoom, map.camera.tilt, map.camera.bearing);
            StandInProjection after = map.projection(zoomed);
            android.graphics.PointF moved = after.toScreen(focus);
            android.graphics.PointF centre = after.centre();
            LatLng target = after.fromScreen(centre.x + moved.x - x, centre.y + moved.y - y);
            return new CameraPosition(target, zoom, map.camera.tilt, map.camera.bearing);
        });
    }

    @Override
    public IObjectWrapper newCameraPosition(CameraPosition position) {
        return wrap(map -> position);
    }

    @Override
    public IObjectWrapper newLatLng(LatLng latLng) {
        return wrap(map -> new CameraPosition(latLng, map.camera.zoom, map.camera.tilt, map.camera.bearing));
    }

    @Override
    public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        return wrap(map -> new CameraPosition(latLng, zoom, map.camera.tilt, map.camera.bearing));
    }

    @Override
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        return wrap(map -> {
            if (map.width == 0 || map.height == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.  Either wait until layout has "
                        + "occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify "
                        + "the map's dimensions.");
            }
            return fit(bounds, map.width, map.height, padding, map.density);
        });
    }

    @Override
    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
        return wrap(map -> fit(bounds, width, height, padding, map.density));
    }

    /** The camera, facing north, that shows the bounds inside a width x height area less padding. */
    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double west = StandInProjection.unitX(bounds.southwest.longitude);
        double east = StandInProjection.unitX(bounds.northeast.longitude);
        if (east < west) {
            east += 1;
        }
        double north = StandInProjection.unitY(bounds.northeast.latitude);
        double south = StandInProjection.unitY(bounds.southwest.latitude);
        double spanX = Math.max(east - west, 1e-12);
        double spanY = Math.max(south - north, 1e-12);
        double room = 256.0 * density;
        double zoomX = Math.log(Math.max(1, width - 2 * padding) / (spanX * room)) / Math.log(2);
        double zoomY = Math.log(Math.max(1, height - 2 * padding) / (spanY * room)) / Math.log(2);
        LatLng centre = new LatLng(StandInProjection.latitudeOf((north + south) / 2),
                StandInProjection.longitudeOf((west + east) / 2));
        return new CameraPosition(centre, (float) Math.min(zoomX, zoomY), 0f, 0f);
    }
}
