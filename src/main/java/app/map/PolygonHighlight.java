/*
 * Blinks a polygon outline by setting its stroke colour and width. The highlight colour and base
 * width come from Palette's static fields, and the maximum is the base plus 20. refresh() draws
 * the stroke in that colour at the base width.
 */
package app.map;

import android.content.Context;

import app.map.state.PolygonWithIdModel;
import app.geofence.polygon.Palette;

public class PolygonHighlight extends BlinkAnimator {
    public PolygonWithIdModel polygon;
    /**
     * Hides BlinkAnimator's field of the same name, so refresh() uses Palette's colour rather than
     * the yellow set in the base constructor.
     */
    public int highlightColor;
    public float maxValue;
    public float baseValue;

    public PolygonHighlight(PolygonWithIdModel polygonWithId, Context context) {
        super(context);
        this.polygon = polygonWithId;
        Palette instance = Palette.instance;
        this.highlightColor = Palette.highlightColor;
        this.baseValue = Palette.scale;
        // For example, a Palette scale of 4 gives a maximum of 24.
        this.maxValue = baseValue + 20;
    }

    @Override
    public void applyHighlight(int color, float width) {
        this.polygon.polygon.setStrokeColor(color);
        this.polygon.polygon.setStrokeWidth(width);
    }

    @Override
    public void applyNormal(int color, float width) {
        this.polygon.polygon.setStrokeColor(color);
        this.polygon.polygon.setStrokeWidth(width);
    }

    @Override
    public float getMaxValue() {
        return this.maxValue;
    }

    @Override
    public void refresh() {
        this.applyHighlight(this.highlightColor, this.baseValue);
    }
}
