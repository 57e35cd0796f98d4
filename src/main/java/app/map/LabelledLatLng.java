/*
 * Mutable pair of a map position and a text label.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

public class LabelledLatLng {
    public LatLng position;
    public String label;

    public LabelledLatLng(LatLng position, String label) {
        this.position = position;
        this.label = label;
    }
}
