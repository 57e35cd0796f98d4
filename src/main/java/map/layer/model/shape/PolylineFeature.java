/*
 * Labeled feature list for a polyline, storing its ordered point list as given; the label and
 * fields are held by the base class.
 */
package map.layer.model.shape;

import app.model.FieldSpec;
import app.models.LabeledFeatures;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolylineFeature extends LabeledFeatures {
    public List<LatLng> points;

    public PolylineFeature(
            List<LatLng> polylinePoints, String label, List<FieldSpec> props) {
        super(label, props);
        points = polylinePoints;
    }
}
