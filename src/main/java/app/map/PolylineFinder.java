/*
 * findPolyline adds a new polyline built from the options to the controller's map and returns it.
 * It does not search existing lines.
 */
package app.map;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Polyline;

public class PolylineFinder {
    public final MapDrawController controller;

    public PolylineFinder(MapDrawController mapDrawController) {
        this.controller = mapDrawController;
    }

    public Polyline findPolyline(com.google.android.gms.maps.model.PolylineOptions polylineOptions) {
        return ((MapFragment) this.controller.view).map.addPolyline(polylineOptions);
    }
}
