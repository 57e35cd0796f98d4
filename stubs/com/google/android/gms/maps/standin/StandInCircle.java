// Stand-in for the Google Maps renderer (Play services), which can't run here: a circle.
package com.google.android.gms.maps.standin;

import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

/**
 * A circle on a stand-in map, with the properties of its CircleOptions; the radius is in metres.
 */
final class StandInCircle extends StandInShape implements zzh {
    LatLng center;
    double radius;
    float strokeWidth;
    int strokeColor;
    int fillColor;
    List<PatternItem> strokePattern;

    StandInCircle(StandInMap map, String id, CircleOptions options) {
        super("com.google.android.gms.maps.model.internal.ICircleDelegate", map, id);
        center = options.getCenter();
        radius = options.getRadius();
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        clickable = options.isClickable();
        strokePattern = options.getStrokePattern();
    }

    @Override
    public void setCenter(LatLng center) {
        this.center = center;
        map.changed();
    }

    @Override public LatLng getCenter() { return center; }

    @Override
    public void setRadius(double radius) {
        this.radius = radius;
        map.changed();
    }

    @Override public double getRadius() { return radius; }

    @Override
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        map.changed();
    }

    @Override public float getStrokeWidth() { return strokeWidth; }

    @Override
    public void setStrokeColor(int color) {
        strokeColor = color;
        map.changed();
    }

    @Override public int getStrokeColor() { return strokeColor; }

    @Override
    public void setFillColor(int color) {
        fillColor = color;
        map.changed();
    }

    @Override public int getFillColor() { return fillColor; }

    /** equalsRemote */
    @Override
    public boolean zzb(zzh other) {
        return other == this;
    }

    /**
     * The pattern is only stored in this stub and no redraw is requested; the circle's stroke is
     * always drawn solid, unlike Google Maps, which draws the dashes, dots and gaps.
     */
    @Override public void setStrokePattern(List<PatternItem> pattern) { strokePattern = pattern; }
    @Override public List<PatternItem> getStrokePattern() { return strokePattern; }
}
