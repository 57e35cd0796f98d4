// Stand-in for the Google Maps renderer (Play services), which can't run here: what every
// shape on the stand-in map keeps.
package com.google.android.gms.maps.standin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * A shape on a stand-in map: its id, z-index, visibility, clickability and tag. Changes ask the
 * map to redraw.
 */
abstract class StandInShape extends StandInObject {
    final StandInMap map;
    final String id;
    float zIndex;
    boolean visible = true;
    boolean clickable;
    Object tag;

    StandInShape(String descriptor, StandInMap map, String id) {
        super(descriptor);
        this.map = map;
        this.id = id;
    }

    public void remove() {
        map.removeShape(this);
    }

    public String getId() {
        return id;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        map.changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    /** setTag */
    public void zze(IObjectWrapper tag) {
        this.tag = ObjectWrapper.unwrap(tag);
    }

    /** getTag */
    public IObjectWrapper zzk() {
        return ObjectWrapper.wrap(tag);
    }

    /** hashCodeRemote */
    public int zzj() {
        return id.hashCode();
    }
}
