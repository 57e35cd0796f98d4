/*
 * A StyleProgressListener bound to one polyline of a LineLayer. On progress it asks the layer's
 * styleLayer registry to apply styles to that polyline, and it does nothing while the registry is
 * null.
 */
package app.map.layer;

import app.map.drawn.PolylineItemFeature;

public final class PolylineNotifier implements StyleProgressListener {

    public final LineLayer layer;

    public final PolylineItemFeature polyline;

    @Override // app.map.layer.StyleProgressListener
    public void onProgress() {
        StyleListenerRegistry<PolylineItemFeature> styleListenerRegistry = this.layer.styleLayer;
        if (styleListenerRegistry != null) {
            styleListenerRegistry.applyStyles(this.polyline);
        }
    }

    public PolylineNotifier(LineLayer layer, PolylineItemFeature polyline) {
        this.layer = layer;
        this.polyline = polyline;
    }
}
