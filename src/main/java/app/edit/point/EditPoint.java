/*
 * Value type for one editable point: an id plus a single map position, with equality, hashing and
 * text built from both. PointUseCase reads its id and position to update or delete the stored row,
 * and the edit tasks handle it as an EditableItem.
 */
package app.edit.point;

import com.google.android.gms.maps.model.LatLng;

import app.layer.task.EditableItem;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class EditPoint extends EditableItem {
    public long id;
    public final LatLng latLng;

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String toString() {
        StringBuilder sb = TextUtils2.newBuilderFrom("EditPoint(id=");
        sb.append(this.id);
        sb.append(", latLng=");
        sb.append(this.latLng);
        sb.append(")");
        String result = sb.toString();
        return result;
    }

    @Override
    public int hashCode() {
        // The shift binds before the XOR, so the long id folds to int as id ^ (id >>> 32); for id
        // 5 this gives 5, times 31 is 155, to which the position's hash is added.
        int idHash = (int)(this.id ^ this.id >>> 32) * 31;
        LatLng latLng = this.latLng;
        // The position is final, but id is a mutable public field, so changing it while the point
        // sits in a hash-based collection changes its hash.
        return idHash + (latLng != null ? latLng.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EditPoint) {
                EditPoint point = (EditPoint)other;
                // Two points are equal only with the same id and equal positions; areEqual also
                // treats two null positions as equal.
                if (this.id == point.id && Intrinsics.areEqual(this.latLng, point.latLng)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public EditPoint(long id, LatLng latLng) {
        // The id goes both to the base class and to this class's own field, which getId, equals
        // and hashCode read.
        super(id);
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        this.id = id;
        this.latLng = latLng;
    }
}
