package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * equals and hashCode both cover id, marker and position, and must keep covering the same fields.
 */
public final class DeletedMarker {
    public DeletedMarker(long id, Marker marker, LatLng position) {
        w1.l.c.i.f(marker, "marker");
        w1.l.c.i.f(position, "position");
        this.id = id;
        this.marker = marker;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeletedMarker) {
                DeletedMarker otherDeletedMarker = (DeletedMarker) other;
                if (this.id == otherDeletedMarker.id && w1.l.c.i.a(this.marker, otherDeletedMarker.marker) && w1.l.c.i.a(this.position, otherDeletedMarker.position)) {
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
        // The same folding as Long.hashCode, (int)(id ^ id >>> 32), so 1L<<32 hashes to 1.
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
