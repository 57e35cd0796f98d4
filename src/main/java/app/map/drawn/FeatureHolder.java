package app.map.drawn;

public class FeatureHolder {
    public com.google.android.gms.maps.model.PolygonOptions feature;
    /** The polygon's pattern overlay, or null when it has none. */
    public com.google.android.gms.maps.model.GroundOverlayOptions featureUnloaded;

    public FeatureHolder(com.google.android.gms.maps.model.PolygonOptions feature, com.google.android.gms.maps.model.GroundOverlayOptions featureUnloaded) {
        // feature may be null; PolygonItem then falls back to kotlin.collections.EmptyList.INSTANCE for nodes.
        this.feature = feature;
        this.featureUnloaded = featureUnloaded;
    }
}
