/*
 * Value holder that pairs a removed item of any type with its id, vertex list and feature id.
 * Equality and hashing use all four fields, so two records match only when every field matches.
 * The constructor rejects a null points list or featureId, but item may be null.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class DeletedItemWithNodes<T> {
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeletedItemWithNodes) {
                DeletedItemWithNodes<?> otherDeletedItemWithNodes = (DeletedItemWithNodes<?>) other;
                if (this.id == otherDeletedItemWithNodes.id && kotlin.jvm.internal.Intrinsics.areEqual(this.item, otherDeletedItemWithNodes.item) && kotlin.jvm.internal.Intrinsics.areEqual(this.points, otherDeletedItemWithNodes.points) && kotlin.jvm.internal.Intrinsics.areEqual(this.featureId, otherDeletedItemWithNodes.featureId)) {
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
        // Folds the 64-bit id into 32 bits by XORing its halves; e.g. id 0x100000005 gives 5 ^ 1 =
        // 4. Each later field is mixed in by multiplying by 31 and adding its hash, with null
        // counting as 0.
        int result = (int) (this.id ^ this.id >>> 32);
        T item = this.item;
        result = result * 31 + (item != null ? item.hashCode() : 0);
        List points = this.points;
        result = result * 31 + (points != null ? points.hashCode() : 0);
        String featureId = this.featureId;
        result = result * 31 + (featureId != null ? featureId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeletedItemWithNodes(id=" + this.id + ", item=" + this.item + ", points=" + this.points + ", featureId=" + this.featureId + ")";
    }

    public DeletedItemWithNodes(long id, T item, List<LatLng> points, String featureId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(points, "points");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(featureId, "featureId");
        this.id = id;
        this.item = item;
        this.points = points;
        this.featureId = featureId;
    }

    /**
     * Fields are public and mutable; keep them unchanged while the object is a key in a hash-based
     * collection, since equals and hashCode read them.
     */
    public long id;
    public List<LatLng> points;
    public String featureId;
    public T item;
}
