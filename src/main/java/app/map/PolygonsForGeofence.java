/*
 * Value holder pairing a geofence layer name with a list of polygon ids, with equals, hashCode and
 * toString over both fields.
 */
package app.map;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.text.TextUtils2;

public final class PolygonsForGeofence {
    public String geofenceLayerName;
    public List<Long> polygonIds;

    @Override
    public boolean equals(Object other) {

        if(this != other) {
            if(other instanceof PolygonsForGeofence) {
                PolygonsForGeofence that = (PolygonsForGeofence)other;
                // Both fields are compared null-safely, and the id lists are compared by
                // List.equals, so element order matters.
                if(Intrinsics.areEqual(this.geofenceLayerName, that.geofenceLayerName) && Intrinsics.areEqual(this.polygonIds, that.polygonIds)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. Because both fields are mutable, changing one while the object is
        // a hash set element or map key changes its hash.
        return (this.geofenceLayerName != null?this.geofenceLayerName.hashCode():0) * 31 + (this.polygonIds != null?this.polygonIds.hashCode():0);
    }

    @Override
    public String toString() {

        return TextUtils2.newBuilderFrom("PolygonsForGeofence(geofenceLayerName=").append(this.geofenceLayerName).append(", polygonIds=").append(this.polygonIds).append(")").toString();
    }

    public PolygonsForGeofence(String geofenceLayerName, List<Long> polygonIds) {
        this.geofenceLayerName = geofenceLayerName;
        this.polygonIds = polygonIds;
    }
}
