/*
 * Computes the smallest latitude–longitude box around a list of map points, wrapping longitudes
 * and letting the box cross the antimeridian when that is the shorter span. centerOf builds on
 * those bounds and averages their corners, unrolling a crossing box first.
 */
package app.map.geo;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import app.navigation.TransportUtils;
import app.util.text.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapBounds {
    /**
     * An empty list yields a zero-size box at (0, 0) rather than an error.
     */
    public static final LatLngBounds boundsOf(List<LatLng> points) {
        Intrinsics.checkParameterIsNotNull(points, "points");
        if (!points.isEmpty()) {
            double south = Double.POSITIVE_INFINITY;
            // NaN west marks that no point has been taken yet; south and north start at opposite
            // infinities so the first point sets both.
            double west = Double.NaN;
            double east = Double.NaN;
            double north = Double.NEGATIVE_INFINITY;
            for (LatLng latLng : points) {
                double lat = latLng.latitude;
                double lng = latLng.longitude;
                // wrap the longitude into [-180, 180)
                if (!(-180.0d <= lng && lng < 180.0d)) {
                    // Example: 190 becomes ((10 % 360) + 360) % 360 − 180 = −170.
                    lng = (((lng - 180.0d) % 360.0d) + 360.0d) % 360.0d - 180.0d;
                }
                double clampedLat = Math.max(-90.0d, Math.min(90.0d, lat));
                south = Math.min(south, clampedLat);
                north = Math.max(north, clampedLat);
                // The first point opens the box at its own longitude. When west exceeds east the
                // box wraps past ±180, so a longitude counts as inside if it is at or after west
                // or at or before east.
                if (Double.isNaN(west)) {
                    west = lng;
                    east = lng;
                } else if (!Boolean.valueOf(west <= east ? west <= lng && lng <= east : west <= lng || lng <= east).booleanValue()) {
                    // extend towards whichever side is closer
                    if (TextUtils2.modWithOffset(west, lng, 360.0d, 360.0d) < TextUtils2.modWithOffset(lng, east, 360.0d, 360.0d)) {
                        west = lng;
                    } else {
                        east = lng;
                    }
                }
            }
            TransportUtils.checkStateWithMessage(!Double.isNaN(west), "no included points");
            LatLngBounds latLngBounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
            Intrinsics.checkExpressionValueIsNotNull(latLngBounds, "builder.build()");
            return latLngBounds;
        }
        LatLng origin = new LatLng(0.0d, 0.0d);
        return new LatLngBounds(origin, origin);
    }

    public static final LatLng centerOf(List<LatLng> points) {
        Intrinsics.checkParameterIsNotNull(points, "points");
        LatLngBounds bounds = boundsOf(points);
        LatLng southwest = bounds.southwest;
        double southLat = southwest.latitude;
        LatLng northeast = bounds.northeast;
        double centerLat = (southLat + northeast.latitude) / 2.0d;
        double eastLng = northeast.longitude;
        double westLng = southwest.longitude;
        // bounds crossing the antimeridian
        if (!(westLng <= eastLng)) {
            // Example: west 170 and east −170 give east 190 and a centre longitude of 180.
            eastLng += 360.0d;
        }
        LatLng center = new LatLng(centerLat, (westLng + eastLng) / 2);
        Intrinsics.checkExpressionValueIsNotNull(center, "bounds.center");
        return center;
    }
}
