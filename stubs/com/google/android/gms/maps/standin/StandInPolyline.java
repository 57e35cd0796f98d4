// Stand-in for the Google Maps renderer (Play services), which can't run here: a polyline.
package com.google.android.gms.maps.standin;

import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A polyline on a stand-in map, with the properties of its PolylineOptions.
 */
final class StandInPolyline extends StandInShape implements zzz {
    List<LatLng> points;
    float width;
    int color;
    boolean geodesic;
    Cap startCap;
    Cap endCap;
    int jointType;
    List<PatternItem> pattern;

    StandInPolyline(StandInMap map, String id, PolylineOptions options) {
        super("com.google.android.gms.maps.model.internal.IPolylineDelegate", map, id);
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        geodesic = options.isGeodesic();
        clickable = options.isClickable();
        startCap = options.getStartCap();
        endCap = options.getEndCap();
        jointType = options.getJointType();
        pattern = options.getPattern();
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

    @Override
    public void setWidth(float width) {
        this.width = width;
        map.changed();
    }

    @Override public float getWidth() { return width; }

    @Override
    public void setColor(int color) {
        this.color = color;
        map.changed();
    }

    @Override public int getColor() { return color; }
    /**
     * Unlike the Maps renderer, which redraws the line when it is made geodesic or straight, this
     * setter and the cap and joint-type setters below do not call map.changed().
     */
    @Override public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }
    @Override public boolean isGeodesic() { return geodesic; }

    /** equalsRemote */
    @Override
    public boolean zzb(zzz other) {
        return other == this;
    }

    @Override public void setStartCap(Cap cap) { startCap = cap; }
    @Override public Cap getStartCap() { return startCap; }
    @Override public void setEndCap(Cap cap) { endCap = cap; }
    @Override public Cap getEndCap() { return endCap; }
    @Override public void setJointType(int jointType) { this.jointType = jointType; }
    @Override public int getJointType() { return jointType; }

    @Override
    public void setPattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        map.changed();
    }

    @Override public List<PatternItem> getPattern() { return pattern; }
}
