/*
 * Records one marker move as an id, the marker, its new location and its old location. Equality
 * checks the four fields in that order and returns false at the first mismatch, while hashCode
 * mixes the same four with factor 31, so equal records hash alike. All three object arguments must
 * be non-null at construction.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class MovedMarker {
    public MovedMarker(long id, Marker marker, LatLng newLocation, LatLng oldLocation) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(marker, "marker");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newLocation, "newLocation");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(oldLocation, "oldLocation");
        this.id = id;
        this.marker = marker;
        this.newLocation = newLocation;
        this.oldLocation = oldLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MovedMarker) {
                MovedMarker otherMovedMarker = (MovedMarker) other;
                if (!(this.id == otherMovedMarker.id)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.marker, otherMovedMarker.marker)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newLocation, otherMovedMarker.newLocation)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldLocation, otherMovedMarker.oldLocation)) {
                    return false;
                } else {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; e.g. id 2 with all three object fields set to null later would
        // give ((2*31)*31)*31 = 59582.
        int result = (int) (this.id ^ this.id >>> 32);
        Marker marker = this.marker;
        result = result * 31 + (marker != null ? marker.hashCode() : 0);
        LatLng newLocation = this.newLocation;
        result = result * 31 + (newLocation != null ? newLocation.hashCode() : 0);
        LatLng oldLocation = this.oldLocation;
        result = result * 31 + (oldLocation != null ? oldLocation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MovedMarker(id=" + this.id + ", marker=" + this.marker + ", newLocation=" + this.newLocation + ", oldLocation=" + this.oldLocation + ")";
    }

    /**
     * Fields stay public and mutable after construction, so nulls assigned later bypass the
     * constructor checks; equals and hashCode then treat them as ordinary values.
     */
    public long id;
    public Marker marker;
    public LatLng newLocation;
    public LatLng oldLocation;
}
