/*
 * Value pair of a layer identifier and the geopackage GoogleMapShape drawn for it, with equality,
 * hashing and text form over both fields.
 */
package app.map.layer;

import mil.nga.geopackage.map.geom.GoogleMapShape;

import app.map.NamedLayerId;

import kotlin.jvm.internal.Intrinsics;

public final class MapItemShape {
   public final GoogleMapShape googleMapShape;
    public final NamedLayerId mapItemFeature;

    /**
     * Unlike AddShapeParams, neither argument is null-checked; the null-tolerant equals and
     * hashCode below handle that case.
     */
    public MapItemShape(NamedLayerId featureId, GoogleMapShape googleMapShape) {
        this.mapItemFeature = featureId;
        this.googleMapShape = googleMapShape;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MapItemShape) {
            MapItemShape that = (MapItemShape) other;
            if (Intrinsics.areEqual(this.mapItemFeature, that.mapItemFeature) && Intrinsics.areEqual(this.googleMapShape, that.googleMapShape)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        NamedLayerId feature = this.mapItemFeature;
        int hashCode;
        if (feature != null) {
            hashCode = feature.hashCode();
        } else hashCode = 0;

        GoogleMapShape shape = this.googleMapShape;
        int hashCode2 = shape != null ? shape.hashCode() : 0;

        // Example: a feature hash of 7 and a shape hash of 3 give 7 * 31 + 3 = 220, and a null
        // field counts as 0.
        return ((hashCode * 31) + hashCode2);
    }

    public String toString() {
        // The text form uses the label MapItem rather than the class name.
        StringBuilder builder = new StringBuilder("MapItem(mapItemFeature=");
        builder.append((Object) this.mapItemFeature);
        builder.append(", googleMapShape=");
        builder.append((Object) this.googleMapShape);
        builder.append(")");
        return builder.toString();
    }
}
