/*
 * Adds a vertex list and an abstract clickable switch to drawn items; getNodes throws until a
 * subclass constructor has assigned nodes.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public abstract class PolylineItem extends DrawnItem {
    public PolylineItem(long id) {
        super(id);
    }

    public final List<LatLng> getNodes() {
        List<LatLng> nodes = this.nodes;
        if (nodes == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nodes");
            throw null;
        }
        return nodes;
    }

    public abstract void setClickable(boolean z);

    /**
     * PolygonItem and PolylineItemFeature assign this in their constructors; being public, it can
     * later be replaced outright.
     */
    public List<LatLng> nodes;
}
