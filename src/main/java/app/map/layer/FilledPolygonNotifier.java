/*
 * A StyleProgressListener bound to one polygon of a PolygonLayer. On progress it asks the layer's
 * styleLayer registry to apply styles to that polygon, and it does nothing while the registry is
 * null.
 */
package app.map.layer;

import app.map.drawn.PolygonItem;

public final class FilledPolygonNotifier implements StyleProgressListener {

    public final PolygonLayer layer;

    public final PolygonItem polygon;

    @Override // app.map.layer.StyleProgressListener
    public void onProgress() {
        StyleListenerRegistry<PolygonItem> styleListenerRegistry = this.layer.styleLayer;
        if (styleListenerRegistry != null) {
            styleListenerRegistry.applyStyles(this.polygon);
        }
    }

    public FilledPolygonNotifier(PolygonLayer layer, PolygonItem polygon) {
        this.layer = layer;
        this.polygon = polygon;
    }
}
