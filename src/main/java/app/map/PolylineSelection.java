/*
 * Copies width, colour and z-index from the line at construction, so deselecting restores exactly
 * what the line showed then. Selecting doubles that saved width (a width of 5 becomes 10), uses
 * the accent colour and raises the z-index by 1000.
 */
package app.map;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.Polyline;
import com.zenvezo.discovermobile.R;

/**
 * A selected line: drawn twice as wide in the accent colour, on top of the other lines.
 */
public final class PolylineSelection extends ShapeSelection {
    private final Polyline polyline;
    private final int highlightColor;
    private final float width;
    private final int color;
    private final float zIndex;

    public PolylineSelection(Polyline polyline, Context context) {
        this.polyline = polyline;
        this.highlightColor = ContextCompat.getColor(context, R.color.colorAccent);
        // Taken before any highlight; built while the line is already highlighted, the highlight
        // would become the restore state.
        this.width = polyline.getWidth();
        this.color = polyline.getColor();
        this.zIndex = polyline.getZIndex();
    }

    @Override
    public void setSelected(Boolean selected) {
        if (selected) {
            polyline.setWidth(width * 2);
            polyline.setColor(highlightColor);
            polyline.setZIndex(zIndex + 1000);
        } else {
            polyline.setWidth(width);
            polyline.setColor(color);
            polyline.setZIndex(zIndex);
        }
    }
}
