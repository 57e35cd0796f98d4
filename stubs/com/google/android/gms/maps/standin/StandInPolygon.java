// Stand-in for the Google Maps renderer (Play services), which can't run here: a polygon.
package com.google.android.gms.maps.standin;

import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon on a stand-in map, with the properties of its PolygonOptions.
 */
final class StandInPolygon extends StandInShape implements zzw {
    List<LatLng> points;
    List<List<LatLng>> holes;
    float strokeWidth;
    int strokeColor;
    int fillColor;
    boolean geodesic;
    int strokeJointType;
    List<PatternItem> strokePattern;

    StandInPolygon(StandInMap map, String id, PolygonOptions options) {
        super("com.google.android.gms.maps.model.internal.IPolygonDelegate", map, id);
        points = new ArrayList<>(options.getPoints());
        holes = copy(options.getHoles());
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        geodesic = options.isGeodesic();
        clickable = options.isClickable();
        strokeJointType = options.getStrokeJointType();
        strokePattern = options.getStrokePattern();
    }

    private static List<List<LatLng>> copy(List<? extends List<LatLng>> holes) {
        List<List<LatLng>> out = new ArrayList<>();
        for (List<LatLng> hole : holes) {
            out.add(new ArrayList<>(hole));
        }
        return out;
    }

    @Override
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        map.changed();
    }

    @Override
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setHoles(List holes) {
        this.holes = copy((List<List<LatLng>>) holes);
        map.changed();
    }

    @Override
    public List getHoles() {
        return copy(holes);
    }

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
    /**
     * Unlike the color and width setters, this setter does not call map.changed(), and neither
     * does setStrokeJointType; in Google Maps, a new geodesic or joint setting shows on the map at
     * once.
     */
    @Override public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }
    @Override public boolean isGeodesic() { return geodesic; }

    /** equalsRemote */
    @Override
    public boolean zzb(zzw other) {
        return other == this;
    }

    @Override public void setStrokeJointType(int jointType) { strokeJointType = jointType; }
    @Override public int getStrokeJointType() { return strokeJointType; }

    @Override
    public void setStrokePattern(List<PatternItem> pattern) {
        strokePattern = pattern;
        map.changed();
    }

    @Override public List<PatternItem> getStrokePattern() { return strokePattern; }
}
