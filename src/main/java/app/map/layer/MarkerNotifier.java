/*
 * A StyleProgressListener bound to one marker of a PointFeatureLayer. On progress it asks the
 * layer's mapObjectsListener registry to apply styles to that marker, and it does nothing while
 * the registry is null.
 */
package app.map.layer;

import app.map.drawn.MarkerItem;

public final class MarkerNotifier implements StyleProgressListener {

    public final PointFeatureLayer layer;

    public final MarkerItem marker;

    @Override // app.map.layer.StyleProgressListener
    public void onProgress() {
        StyleListenerRegistry<MarkerItem> styleListenerRegistry = this.layer.mapObjectsListener;
        if (styleListenerRegistry != null) {
            styleListenerRegistry.applyStyles(this.marker);
        }
    }

    public MarkerNotifier(PointFeatureLayer layer, MarkerItem marker) {
        this.layer = layer;
        this.marker = marker;
    }
}
