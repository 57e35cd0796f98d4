package app.map.drawn;

public class FeatureHolder {
    public r1.f.a.b.h.h.o feature;

    public FeatureHolder(r1.f.a.b.h.h.o feature, r1.f.a.b.h.h.k featureUnloaded) {
        // feature may be null; PolygonItem then falls back to w1.i.e.h for nodes.
        this.feature = feature;
    }
}
