/*
 * Holds a public, mutable list of polygon vertices that starts empty for each new instance.
 */
package app.geofence.polygon;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class GeofencePolygon {
    public GeofencePolygon() {
        new ArrayList<>();
        this.pointList = new ArrayList<>();
    }

    public List<LatLng> pointList;
}
