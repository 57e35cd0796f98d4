// Stand-in for geopackage-android-map 3.x (mil.nga.geopackage.map.geom), which no registry
// serves: a small replacement written for the members this app calls.
package mil.nga.geopackage.map.geom;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a multi point.
 */
public class MultiLatLng {
    private final List<LatLng> latLngs = new ArrayList<>();

    public void add(LatLng latLng) {
        latLngs.add(latLng);
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }
}
