/*
 * Selecting doubles the layer style's stroke width, uses the accent colour and lifts the z-index
 * by 1000 over the value saved at construction. Deselecting reads width and colour from the style
 * again at that moment rather than from the polygon as it was, while the z-index goes back to the
 * saved value.
 */
package app.map;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.Polygon;
import com.zenvezo.discovermobile.R;

import app.map.overlay.BaseLayer;
import app.map.state.PolygonWithIdModel;

/**
 * A selected polygon: its border drawn twice as wide in the accent colour; deselected, the border
 * takes the layer style's width and colour again.
 */
public final class PolygonSelection extends ShapeSelection {
    private final Polygon polygon;
    private final BaseLayer style;
    private final int highlightColor;
    private final float zIndex;

    public PolygonSelection(PolygonWithIdModel model, BaseLayer style, Context context) {
        this.polygon = model.polygon;
        this.style = style;
        // Resolved once from the context, so later selections reuse this colour without a context.
        this.highlightColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.zIndex = polygon.getZIndex();
    }

    @Override
    public void setSelected(Boolean selected) {
        if (selected) {
            polygon.setStrokeWidth(style.getWidth() * 2);
            polygon.setStrokeColor(highlightColor);
            polygon.setZIndex(zIndex + 1000);
        } else {
            polygon.setStrokeWidth(style.getWidth());
            polygon.setStrokeColor(style.getColor());
            polygon.setZIndex(zIndex);
        }
    }
}
