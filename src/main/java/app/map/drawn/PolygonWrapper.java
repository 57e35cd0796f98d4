/*
 * Pairs a map polygon with an optional ground overlay and forwards calls to whichever of them
 * exists. getFeatureId and getPoints read only the polygon, release and setClickable act on both,
 * and setPoints changes only the polygon. Each method does nothing, or returns a fallback, when
 * the object it needs is null.
 */
package app.map.drawn;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.maps.zzm;

public final class PolygonWrapper {
    public final String getFeatureId() {
        com.google.android.gms.maps.model.Polygon polygonShape = this.polygon;
        // Returns the polygon's own map id string, or null when there is no polygon.
        String featureId = polygonShape != null ? polygonShape.getId() : null;
        return featureId;
    }

    public final List<LatLng> getPoints() {
        com.google.android.gms.maps.model.Polygon polygonShape = this.polygon;
        List<LatLng> points;
        if (polygonShape != null) {
            points = polygonShape.getPoints();
            if (points != null) {
                return points;
            }
        }

        // A fresh empty ArrayList is made on each call, so adding to it changes no polygon.
        points = new ArrayList<>();
        return points;
    }

    /**
     * Removes both objects from the map but leaves both fields pointing at them afterward.
     */
    public final void release() {
        com.google.android.gms.maps.model.Polygon polygonShape = this.polygon;
        if (polygonShape != null) {
            polygonShape.remove();
        }

        com.google.android.gms.maps.model.GroundOverlay polygonController = this.polygonController;
        if (polygonController != null) {
            polygonController.remove();
        }
    }

    public final void setClickable(boolean clickable) {
        com.google.android.gms.maps.model.Polygon polygonShape = this.polygon;
        if (polygonShape != null) {
            polygonShape.setClickable(clickable);
        }

        com.google.android.gms.maps.model.GroundOverlay polygonController = this.polygonController;
        if (polygonController != null) {
            polygonController.setClickable(clickable);
        }
    }

    /**
     * The list is passed through as given, and the call is ignored when there is no polygon.
     */
    public final void setPoints(List<LatLng> value) {
        com.google.android.gms.maps.model.Polygon polygonShape = this.polygon;
        if (polygonShape != null) {
            polygonShape.setPoints(value);
        }
    }

    public com.google.android.gms.maps.model.Polygon polygon;
    public com.google.android.gms.maps.model.GroundOverlay polygonController;

    public PolygonWrapper(com.google.android.gms.maps.model.Polygon polygon, com.google.android.gms.maps.model.GroundOverlay polygonController) {
        this.polygon = polygon;
        this.polygonController = polygonController;
    }
}
