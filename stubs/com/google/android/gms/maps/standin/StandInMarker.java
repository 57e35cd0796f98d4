// Stand-in for the Google Maps renderer (Play services), which can't run here: a marker.
package com.google.android.gms.maps.standin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A marker on a stand-in map, with the properties of its MarkerOptions.
 */
final class StandInMarker extends StandInShape implements zzt {
    LatLng position;
    String title;
    String snippet;
    boolean draggable;
    boolean infoWindowShown;
    StandInIcon icon;
    float anchorU;
    float anchorV;
    boolean flat;
    float rotation;
    float infoWindowAnchorU;
    float infoWindowAnchorV;
    float alpha;

    StandInMarker(StandInMap map, String id, MarkerOptions options) {
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate", map, id);
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        draggable = options.isDraggable();
        visible = options.isVisible();
        icon = options.getIcon() == null ? null : (StandInIcon) ObjectWrapper.unwrap(options.getIcon().zzb());
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        flat = options.isFlat();
        rotation = options.getRotation();
        infoWindowAnchorU = options.getInfoWindowAnchorU();
        infoWindowAnchorV = options.getInfoWindowAnchorV();
        alpha = options.getAlpha();
        zIndex = options.getZIndex();
        clickable = true;
    }

    @Override
    public void setPosition(LatLng position) {
        this.position = position;
        map.changed();
    }

    @Override public LatLng getPosition() { return position; }
    @Override public void setTitle(String title) { this.title = title; }
    @Override public String getTitle() { return title; }
    @Override public void setSnippet(String snippet) { this.snippet = snippet; }
    @Override public String getSnippet() { return snippet; }
    @Override public void setDraggable(boolean draggable) { this.draggable = draggable; }
    @Override public boolean isDraggable() { return draggable; }

    @Override
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    @Override
    public void hideInfoWindow() {
        infoWindowShown = false;
        map.changed();
    }

    @Override public boolean isInfoWindowShown() { return infoWindowShown; }

    /** equalsRemote */
    @Override
    public boolean zzj(zzt other) {
        return other == this;
    }

    /** setIcon */
    @Override
    public void zzg(IObjectWrapper icon) {
        this.icon = (StandInIcon) ObjectWrapper.unwrap(icon);
        map.changed();
    }

    @Override
    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        map.changed();
    }

    /**
     * Unlike setRotation and setAlpha, this setter does not call map.changed(), and neither does
     * setInfoWindowAnchor; in Google Maps, a change to a marker's flat setting shows on the map at
     * once.
     */
    @Override public void setFlat(boolean flat) { this.flat = flat; }
    @Override public boolean isFlat() { return flat; }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
        map.changed();
    }

    @Override public float getRotation() { return rotation; }

    @Override
    public void setInfoWindowAnchor(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        map.changed();
    }

    @Override public float getAlpha() { return alpha; }
}
