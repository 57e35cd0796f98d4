// Stand-in for geopackage-android-map 3.x (mil.nga.geopackage.map.geom), which no registry
// serves: a small replacement written for the members this app calls.
package mil.nga.geopackage.map.geom;

import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The polylines of a multi line string, with the options meant for all of them.
 */
public class MultiPolylineOptions {
    private final List<PolylineOptions> polylineOptions = new ArrayList<>();
    private PolylineOptions options;

    public void add(PolylineOptions polyline) {
        polylineOptions.add(polyline);
    }

    public List<PolylineOptions> getPolylineOptions() {
        return polylineOptions;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void setOptions(PolylineOptions options) {
        this.options = options;
    }
}
