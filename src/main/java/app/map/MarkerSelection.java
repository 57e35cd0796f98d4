/*
 * Saves the marker's z-index once at construction and uses it as the baseline for every call.
 * Selecting sets that baseline plus 1000, so the marker sits above markers drawn lower, and
 * deselecting writes the saved value back.
 */
package app.map;

import android.content.Context;

import com.google.android.gms.maps.model.Marker;

import app.map.overlay.BaseLayer;
import app.map.store.SparseIntStore;

/**
 * A selected point: its marker on top of the others with its info window open.
 */
public final class MarkerSelection extends ShapeSelection {
    private final Marker marker;
    private final float zIndex;
    public final BaseLayer style;
    public final int color;
    public final SparseIntStore contentStyle;
    public final long featureId;

    public MarkerSelection(Marker marker, BaseLayer style, int color, Context context, SparseIntStore contentStyle,
                           long featureId) {
        this.marker = marker;
        this.style = style;
        this.color = color;
        this.contentStyle = contentStyle;
        this.featureId = featureId;
        // Read only here, so selecting twice still gives zIndex + 1000, not + 2000; built while
        // already raised, the raised value would become the restore state.
        this.zIndex = marker.getZIndex();
    }

    @Override
    public void setSelected(Boolean selected) {
        if (selected) {
            marker.setZIndex(zIndex + 1000);
            marker.showInfoWindow();
        } else {
            marker.setZIndex(zIndex);
            marker.hideInfoWindow();
        }
    }
}
