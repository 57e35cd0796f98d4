/*
 * Immutable record of a drawn path: its map polyline, the point list and optional start and end
 * dates. The polyline is transient, so a deserialized copy holds null there while the points and
 * dates survive. equals and hashCode include the polyline, so such a copy can equal only paths
 * whose polyline is also null.
 */
package app.path.created;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreatedPath implements Serializable {
    public final transient Polyline polyline;
    public final List<LatLng> latLngs;
    public final Date startDate;
    public final Date endDate;

    @Override
    public boolean equals(Object any) {
        if (this != any) {
            if (any instanceof CreatedPath) {
                CreatedPath other = (CreatedPath) any;
                // Fields compare null-safely, two nulls counting as equal.
                if (Intrinsics.areEqual(this.polyline, other.polyline) &&
                        Intrinsics.areEqual(this.latLngs, other.latLngs) &&
                        Intrinsics.areEqual(this.startDate, other.startDate) &&
                        Intrinsics.areEqual(this.endDate, other.endDate)) {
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
        int endHash = 0;
        int fieldHash = this.polyline != null ? this.polyline.hashCode() : 0;
        // Combines fields as ((p*31 + l)*31 + s)*31 + e with nulls as 0, wrapping on int overflow;
        // hashes 1, 2, 3, 4 give 31, 1023, 31806, then 31810.
        int result = fieldHash * 31;
        fieldHash = this.latLngs != null ? this.latLngs.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.startDate != null ? this.startDate.hashCode() : 0;
        result = (result + fieldHash) * 31;
        if (this.endDate != null) {
            endHash = this.endDate.hashCode();
        }

        return result + endHash;
    }

    @Override
    public String toString() {
        return "CreatedPath(polyline=" + this.polyline + ", latLngList=" + this.latLngs + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }

    /**
     * Stores the list and dates by reference, without copying.
     */
    public CreatedPath(Polyline polyline, List<LatLng> latLngs, Date startDate, Date endDate) {
        this.polyline = polyline;
        this.latLngs = latLngs;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    // Both dates are left null whatever is passed
    public CreatedPath(Polyline polyline, List<LatLng> latLngs, Date startDate, Date endDate, int defaultsMask) {
        this(polyline, latLngs, null, null);
    }
}
