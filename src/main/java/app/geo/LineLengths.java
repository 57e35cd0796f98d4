package app.geo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.List;

/**
 * Lengths of lines given as lists of map points.
 */
public final class LineLengths {

    private LineLengths() {
    }

    /**
     * The length in metres along the earth's surface from the first point to the last; 0 for an
     * empty list and null for a null one.
     */
    public static Double lengthOf(List<LatLng> points) {
        if (points == null) {
            return null;
        }
        return SphericalUtil.computeLength(points);
    }
}
