/*
 * Base type for map items that carry a long id and can be styled or faded. getBounds and getCenter
 * branch on the runtime subclass: a MarkerItem uses its marker's position, a PolylineItemFeature
 * or PolygonItem uses the current points of its map shape, and any other subclass gets fixed zero
 * values. Both read the shape on the map, not the nodes list kept by PolylineItem.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;


import app.map.overlay.BaseLayer;
import app.navigation.TransportUtils;
import app.util.text.TextUtils2;

public abstract class DrawnItem {
    /**
     * ORIGIN and EMPTY_BOUNDS are the fallbacks returned for a subclass that is none of the three
     * map-shape types.
     */
    public static final LatLng ORIGIN = new LatLng(0.0, 0.0);
    public static final LatLngBounds EMPTY_BOUNDS = new LatLngBounds(ORIGIN, ORIGIN);

    public DrawnItem(long id) {
        this.id = id;
    }

    /**
     * Throws NullPointerException when the matching marker, polyline or polygon field is null; the
     * empty-bounds fallback applies only to other subclasses, not to a missing shape.
     */
    public final LatLngBounds getBounds() {
        LatLngBounds latLngBounds;
        if (this instanceof MarkerItem) {
            Marker marker = ((MarkerItem) this).marker;

            if (marker == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            // Bounds built from the single marker position
            double west = Double.NaN;
            LatLng position = marker.getPosition();
            // With one point, min against +infinity and max against -infinity both return its
            // latitude, so south equals north; e.g. a marker at (10, 20) gives south = north = 10.
            double south = Math.min(Double.POSITIVE_INFINITY, position.latitude);

            double north = Math.max(Double.NEGATIVE_INFINITY, position.latitude);
            double east = position.longitude;

            // Double.isNaN(Double.NaN) is true, so this branch runs and west takes east's value;
            // the marker at (10, 20) ends with west = east = 20, a box of zero size at the marker.
            if (Double.isNaN(Double.NaN)) {
                west = east;
            } else if (!(Double.NaN <= east || east <= Double.NaN)) {
                double longitude = east;
                if (TextUtils2.modWithOffset(Double.NaN, east, 360.0, 360.0) < TextUtils2.modWithOffset(longitude, Double.NaN, 360.0, 360.0)) {
                    east = Double.NaN;
                    west = longitude;
                } else {
                    east = longitude;
                }
            } else {
                east = Double.NaN;
            }

            // hasPoints is false only when the marker's own longitude is NaN;
            // checkStateWithMessage then receives false with the text "no included points".
            boolean hasPoints = !Double.isNaN(west);
            TransportUtils.checkStateWithMessage(hasPoints, "no included points");
            LatLngBounds build = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
            latLngBounds = build;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
        } else if (this instanceof PolylineItemFeature) {
            Polyline polyline = ((PolylineItemFeature) this).polyline;

            if (polyline == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            List<LatLng> points = polyline.getPoints();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(points, "this.polyline!!.points");
            return TransportUtils.computeBounds(points);
        } else if (this instanceof PolygonItem) {
            com.google.android.gms.maps.model.Polygon polygon = ((PolygonItem) this).polygon;

            if (polygon == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            List<LatLng> points = polygon.getPoints();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(points, "this.polygon!!.points");
            return TransportUtils.computeBounds(points);
        } else {
            latLngBounds = EMPTY_BOUNDS;
        }

        return latLngBounds;
    }

    public final LatLng getCenter() {
        LatLng latLng;
        if (this instanceof MarkerItem) {
            Marker marker = ((MarkerItem) this).marker;
            if (marker == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // A marker's center is its own position, and no bounds are built for it.
            latLng = marker.getPosition();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(latLng, "this.marker!!.position");
            return latLng;
        } else if (this instanceof PolylineItemFeature) {
            Polyline polyline = ((PolylineItemFeature) this).polyline;
            if (polyline == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            List<LatLng> points = polyline.getPoints();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(points, "this.polyline!!.points");
            // For shapes the center is the midpoint of the points' bounding box, not an average of
            // the vertices.
            return TransportUtils.computeBounds(points).getCenter();
        } else if (this instanceof PolygonItem) {
            com.google.android.gms.maps.model.Polygon polygon = ((PolygonItem) this).polygon;
            if (polygon == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            List<LatLng> points = polygon.getPoints();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(points, "this.polygon!!.points");
            return TransportUtils.computeBounds(points).getCenter();
        } else {
            return ORIGIN;
        }
    }

    public abstract void applyStyle(BaseLayer baseLayer);

    public abstract void fade();

    public long id;
}
