/*
 * Mutable bundle of a measurement model, a distance unit and an outline style, which is compared,
 * hashed and printed by all three fields.
 */
package app.map.layer;

import map.layer.model.shape.Measure;
import app.units.DistanceUnit;
import app.map.overlay.OutlineLayer;

import kotlin.jvm.internal.Intrinsics;

public final class PolygonDrawParams {
    /**
     * The fields are public and non-final, so the hash changes if one is reassigned while the
     * object sits in a hash-based collection.
     */
    public DistanceUnit distanceUnit;
    public Measure geofenceModel;
    public OutlineLayer styleModel;

    /**
     * All three arguments must be non-null; the checks throw before any field is set.
     */
    public PolygonDrawParams(Measure geofenceModel, DistanceUnit distanceUnit, OutlineLayer styleModel) {
        Intrinsics.checkParameterIsNotNull(geofenceModel, "geofenceModel");
        Intrinsics.checkParameterIsNotNull(distanceUnit, "distanceUnit");
        Intrinsics.checkParameterIsNotNull(styleModel, "styleModel");
        this.geofenceModel = geofenceModel;
        this.distanceUnit = distanceUnit;
        this.styleModel = styleModel;
    }

    /**
     * Identity short-circuits to true. Otherwise the other object must be of this class, with each
     * field equal under a null-safe comparison.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PolygonDrawParams) {
                PolygonDrawParams that = (PolygonDrawParams) obj;
                if (Intrinsics.areEqual(this.geofenceModel, that.geofenceModel) && Intrinsics.areEqual(this.distanceUnit, that.distanceUnit) && Intrinsics.areEqual(this.styleModel, that.styleModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Fields are mixed in declaration order: for hashes 2, 5 and 1 the result is (2 * 31 + 5) * 31
     * + 1 = 2078.
     */
    public int hashCode() {
        Measure geofenceModel = this.geofenceModel;
        int hashCode = (geofenceModel != null ? geofenceModel.hashCode() : 0) * 31;
        DistanceUnit distanceUnit = this.distanceUnit;
        int hashCode2 = (hashCode + (distanceUnit != null ? distanceUnit.hashCode() : 0)) * 31;
        OutlineLayer styleModel = this.styleModel;
        return hashCode2 + (styleModel != null ? styleModel.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DrawBufferPolygon(geofenceModel=");
        builder.append(this.geofenceModel);
        builder.append(", distanceUnit=");
        builder.append(this.distanceUnit);
        builder.append(", styleModel=");
        builder.append(this.styleModel);
        builder.append(")");
        return builder.toString();
    }
}
