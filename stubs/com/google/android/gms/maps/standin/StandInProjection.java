// Stand-in for the Google Maps renderer (Play services), which can't run here: the projection
// between screen points and LatLngs, a plain Web Mercator projection of the camera.
package com.google.android.gms.maps.standin;

import android.graphics.Point;
import android.graphics.PointF;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of the camera and the map's size. The world is 256 dp wide at zoom 0 and doubles
 * with each zoom level; the camera target sits at the centre of the area inside the padding, and
 * the bearing turns the map around it (tilt is not drawn).
 */
final class StandInProjection extends StandInObject implements com.google.android.gms.maps.internal.IProjectionDelegate {
    /** Mean equatorial radius of the WGS84 ellipsoid in metres. */
    static final double EARTH_RADIUS = 6378137.0;

    final CameraPosition camera;
    final int width;
    final int height;
    final int[] padding;
    final float density;

    StandInProjection(CameraPosition camera, int width, int height, int[] padding, float density) {
        super("com.google.android.gms.maps.internal.IProjectionDelegate");
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
        this.density = density;
    }

    /** Width of the whole world in pixels at the given zoom. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at -180 and 1 at 180. */
    static double unitX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height, 0 at the top (north). */
    static double unitY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double unitX) {
        double x = unitX - Math.floor(unitX);
        return x * 360.0 - 180.0;
    }

    static double latitudeOf(double unitY) {
        double n = Math.PI * (1 - 2 * unitY);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** The screen point the camera target is drawn at. */
    PointF centre() {
        return new PointF(padding[0] + (width - padding[0] - padding[2]) / 2f,
                padding[1] + (height - padding[1] - padding[3]) / 2f);
    }

    /** Screen position of a LatLng, with the longitude taken nearest to the camera target. */
    PointF toScreen(LatLng latLng) {
        double size = worldSize(camera.zoom, density);
        double dx = unitX(latLng.longitude) - unitX(camera.target.longitude);
        dx -= Math.rint(dx);
        double dy = unitY(latLng.latitude) - unitY(camera.target.latitude);
        double x = dx * size;
        double y = dy * size;
        double angle = Math.toRadians(-camera.bearing);
        double rx = x * Math.cos(angle) - y * Math.sin(angle);
        double ry = x * Math.sin(angle) + y * Math.cos(angle);
        PointF centre = centre();
        return new PointF((float) (centre.x + rx), (float) (centre.y + ry));
    }

    LatLng fromScreen(float screenX, float screenY) {
        double size = worldSize(camera.zoom, density);
        PointF centre = centre();
        double x = screenX - centre.x;
        double y = screenY - centre.y;
        double angle = Math.toRadians(camera.bearing);
        double rx = x * Math.cos(angle) - y * Math.sin(angle);
        double ry = x * Math.sin(angle) + y * Math.cos(angle);
        double ux = unitX(camera.target.longitude) + rx / size;
        double uy = unitY(camera.target.latitude) + ry / size;
        uy = Math.max(0, Math.min(1, uy));
        return new LatLng(latitudeOf(uy), longitudeOf(ux));
    }

    /** Ground distance one pixel covers at the camera target. */
    double metersPerPixel() {
        return Math.cos(Math.toRadians(camera.target.latitude)) * 2 * Math.PI * EARTH_RADIUS
                / worldSize(camera.zoom, density);
    }

    @Override
    public LatLng fromScreenLocation(IObjectWrapper point) {
        Point p = (Point) ObjectWrapper.unwrap(point);
        return fromScreen(p.x, p.y);
    }

    @Override
    public IObjectWrapper toScreenLocation(LatLng latLng) {
        PointF p = toScreen(latLng);
        return ObjectWrapper.wrap(new Point(Math.round(p.x), Math.round(p.y)));
    }

    @Override
    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreen(0, height);
        LatLng nearRight = fromScreen(width, height);
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight)
                .include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
