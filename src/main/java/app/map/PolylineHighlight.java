/*
 * Blinks a polyline by setting its colour and width. The line's own colour and width are captured
 * at construction as its base look, and the maximum width is the base plus 10 (for example 8 gives
 * 18). refresh() restores the captured values.
 */
package app.map;

import android.content.Context;

import com.google.android.gms.maps.model.Polyline;

public final class PolylineHighlight extends BlinkAnimator {
    public Polyline polyline;
    /**
     * Holds the polyline's original colour and hides BlinkAnimator's yellow field of the same
     * name.
     */
    public int highlightColor;
    public float baseWidth;
    public float maxWidth;

    public PolylineHighlight(Polyline polyline, Context context) {
        super(context);
        this.polyline = polyline;
        this.highlightColor = polyline.getColor();
        this.baseWidth = this.polyline.getWidth();
        this.maxWidth = this.baseWidth + 10;
    }

    @Override
    public void applyHighlight(int color, float width) {
        this.polyline.setColor(color);
        this.polyline.setWidth(width);
    }

    @Override
    public void applyNormal(int color, float width) {
        this.polyline.setColor(color);
        this.polyline.setWidth(width);
    }

    @Override
    public float getMaxValue() {
        return this.maxWidth;
    }

    @Override
    public void refresh() {
        this.applyHighlight(this.highlightColor, this.baseWidth);
    }
}
