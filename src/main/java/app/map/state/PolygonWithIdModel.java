/*
 * Value holder pairing a Google Maps polygon with a feature id, with equality, hashing and text
 * over both fields.
 */
package app.map.state;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.text.TextUtils2;

public final class PolygonWithIdModel {

    public com.google.android.gms.maps.model.Polygon polygon;
    public long featureId;
    /**
     * Returns the polygon's current points and needs a non-null polygon.
     */
    public final List<LatLng> getPolygonPoints() {
        return this.polygon.getPoints();
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            PolygonWithIdModel model;
            compare: {
                if(other instanceof PolygonWithIdModel) {
                    model = (PolygonWithIdModel)other;
                    // The labelled break skips the return false and reaches return true. Polygons
                    // compare null-safely through their own equals, and ids compare by value.
                    if(Intrinsics.areEqual(this.polygon, model.polygon) && this.featureId == model.featureId) {
                        break compare;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int. Both fields are mutable, so changing
        // either one alters the hash.
        return (this.polygon != null?this.polygon.hashCode():0) * 31 + Long.valueOf(this.featureId).hashCode();
    }

    @Override
    public String toString() {
        return TextUtils2.newBuilderFrom("PolygonWithIdModel(polygon=").append(this.polygon).append(", featureId=").append(this.featureId).append(")").toString();
    }

    public PolygonWithIdModel(com.google.android.gms.maps.model.Polygon polygon, long featureId) {
        this.polygon = polygon;
        this.featureId = featureId;
    }
}
