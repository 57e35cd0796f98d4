/*
 * Records a removed map marker together with its id and the position it had, so the three can be
 * compared and hashed as one value. Marker and position must be non-null at construction, and
 * equality needs matching id, marker and position.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class DeletedMarker {
    public DeletedMarker(long id, Marker marker, LatLng position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(marker, "marker");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(position, "position");
        this.id = id;
        this.marker = marker;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeletedMarker) {
                DeletedMarker otherDeletedMarker = (DeletedMarker) other;
                // The id is compared first, so records with different ids never reach the marker
                // and position checks.
                if (this.id == otherDeletedMarker.id && kotlin.jvm.internal.Intrinsics.areEqual(this.marker, otherDeletedMarker.marker) && kotlin.jvm.internal.Intrinsics.areEqual(this.position, otherDeletedMarker.position)) {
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
        // The id halves are XORed, so id 3 starts the hash at 3; marker and position hashes are
        // then mixed in with factor 31, and null counts as 0.
        int result = (int) (this.id ^ this.id >>> 32);
        Marker marker = this.marker;
        result = result * 31 + (marker != null ? marker.hashCode() : 0);
        LatLng position = this.position;
        result = result * 31 + (position != null ? position.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeletedMarker(id=" + this.id + ", marker=" + this.marker + ", position=" + this.position + ")";
    }

    public long id;
    public LatLng position;
    public Marker marker;
}
