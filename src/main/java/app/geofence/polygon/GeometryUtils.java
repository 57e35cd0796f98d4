/*
 * Static planar tests on latitude/longitude pairs that treat both as plain coordinates, with no
 * spherical correction.
 */
package app.geofence.polygon;

import com.google.android.gms.maps.model.LatLng;

public abstract class GeometryUtils {
    /**
     * True when boundsA lies inside the box spanned by point and boundsB on both axes, edges
     * included; e.g. point (0,0), boundsB (2,2) and boundsA (1,1) give true, while boundsA (3,1)
     * gives false.
     */
    public static final boolean isWithinBounds(LatLng point, LatLng boundsA, LatLng boundsB) {
        if (boundsA.latitude <= (point.latitude < boundsB.latitude ? boundsB.latitude : point.latitude)
                && boundsA.latitude >= (point.latitude > boundsB.latitude ? boundsB.latitude : point.latitude)) {
            if (boundsA.longitude <= (point.longitude < boundsB.longitude ? boundsB.longitude : point.longitude)
                    && boundsA.longitude >= (point.longitude > boundsB.longitude ? boundsB.longitude : point.longitude)) {
                return true;
            }
        }

        return false;
    }

    // 0 when the three points are collinear, otherwise 1 or 2 depending on the turn direction
    public final static int orientation(LatLng p, LatLng p1, LatLng p2) {
        // The sign of this cross product picks the turn; e.g. p (0,0), p1 (0,1), p2 (1,1) as (lat,
        // lng) gives 1*1 - 0*0 = 1, so 1 is returned. Zero is matched exactly, with no tolerance.
        double value = ((p1.longitude - p.longitude) * (p2.latitude - p1.latitude)) - ((p1.latitude - p.latitude) * (p2.longitude - p1.longitude));

        if (value == 0) return 0;

        return (value > 0) ? 1 : 2;
    }
}
