// Stand-in for geopackage-android-map 3.x (mil.nga.geopackage.map.geom), which no registry
// serves: a small replacement written for the members this app calls.
package mil.nga.geopackage.map.geom;

import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The polygons of a multi polygon, with the options meant for all of them.
 */
public class MultiPolygonOptions {
    private final List<PolygonOptions> polygonOptions = new ArrayList<>();
    private PolygonOptions options;

    public void add(PolygonOptions polygon) {
        polygonOptions.add(polygon);
    }

    public List<PolygonOptions> getPolygonOptions() {
        return polygonOptions;
    }

    public PolygonOptions getOptions() {
        return options;
    }

    public void setOptions(PolygonOptions options) {
        this.options = options;
    }
}
