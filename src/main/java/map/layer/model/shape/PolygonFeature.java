/*
 * Labeled feature list for a polygon, storing the vertex list passed as its outer ring as given;
 * the label and fields are held by the base class.
 */
package map.layer.model.shape;

import app.model.FieldSpec;
import app.models.LabeledFeatures;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolygonFeature extends LabeledFeatures {

    public List<LatLng> vertices;

    public PolygonFeature(
            List<LatLng> polygonOuterRing, String label, List<FieldSpec> props) {
        super(label, props);
        vertices = polygonOuterRing;
    }
}
