/*
 * Describes a polygon used for a geofence: a feature id, a buffer distance in meters, a vertex
 * list and whether its points are of the inner or outer kind. The fields are final, but the list
 * object is the one the caller passed. Equality compares all four, and hashCode folds the same
 * four, so instances work as hash keys while the list is left unchanged.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.geofence.polygon.GeofencePointType;

public final class PolygonForGeofence {
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PolygonForGeofence) {
                PolygonForGeofence otherPolygonForGeofence = (PolygonForGeofence) other;
                // Double.compare treats two NaN buffers as equal and 0.0 as different from -0.0,
                // which matches the bit-based hash below.
                if (this.featureId == otherPolygonForGeofence.featureId && Double.compare(this.bufferValueMeters, otherPolygonForGeofence.bufferValueMeters) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.polygonPoints, otherPolygonForGeofence.polygonPoints) && kotlin.jvm.internal.Intrinsics.areEqual(this.geofencePointType, otherPolygonForGeofence.geofencePointType)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (int) (this.featureId ^ this.featureId >>> 32);
        // The raw bits are folded like the id; e.g. a buffer of 1.0 has bits 0x3FF0000000000000,
        // whose halves XOR to 0x3FF00000 = 1072693248 as an int.
        long bufferBits = Double.doubleToLongBits(this.bufferValueMeters);
        result = result * 31 + (int) (bufferBits ^ bufferBits >>> 32);
        List polygonPoints = this.polygonPoints;
        result = result * 31 + (polygonPoints != null ? polygonPoints.hashCode() : 0);
        GeofencePointType geofencePointType = this.geofencePointType;
        result = result * 31 + (geofencePointType != null ? geofencePointType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PolygonForGeofence(featureId=" + this.featureId + ", bufferValueMeters=" + this.bufferValueMeters + ", polygonPoints=" + this.polygonPoints + ", geofencePointType=" + this.geofencePointType + ")";
    }

    public PolygonForGeofence(long featureId, double bufferValueMeters, List<LatLng> polygonPoints, GeofencePointType geofencePointType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(polygonPoints, "polygonPoints");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(geofencePointType, "geofencePointType");
        this.featureId = featureId;
        this.bufferValueMeters = bufferValueMeters;
        this.polygonPoints = polygonPoints;
        this.geofencePointType = geofencePointType;
    }

    public final long featureId;
    public final List<LatLng> polygonPoints;
    /**
     * No range check is made on the buffer, so negative or NaN values are kept as given.
     */
    public final double bufferValueMeters;
    public final GeofencePointType geofencePointType;
}
