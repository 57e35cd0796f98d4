/*
 * Labeled feature list placed at a single map coordinate; the label and field list are held by the
 * LabeledFeatures base.
 */
package map.layer.model.shape;

import app.model.FieldSpec;
import app.models.LabeledFeatures;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PointFeature extends LabeledFeatures {

    public LatLng location;

    public PointFeature(LatLng point, String label, List<FieldSpec> props) {
        super(label, props);
        location = point;
    }
}
