/*
 * Value holder pairing a layer identifier with the items to add to that layer. MapItemListLoader
 * reads both fields from the first element of its argument array. Equality, hashing and the text
 * form cover exactly these two fields.
 */
package app.map.layer;

import java.util.List;

import app.map.NamedLayerId;

import kotlin.jvm.internal.Intrinsics;

public final class AddShapeParams<T> {
  public final List<T> mapItemList;
 public  final NamedLayerId mapItemFeature ;

    public AddShapeParams(NamedLayerId featureId, List<? extends T> mapItemList) {
        Intrinsics.checkParameterIsNotNull(featureId, "mapItemFeature");
        Intrinsics.checkParameterIsNotNull(mapItemList, "mapItemList");
        this.mapItemFeature = featureId;
        // The unchecked cast widens the read-only wildcard list to List<T>. The list is stored by
        // reference, so later changes by the caller show through.
        this.mapItemList = (List<T>) mapItemList;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AddShapeParams) {
            AddShapeParams that = (AddShapeParams) other;
            if (Intrinsics.areEqual(this.mapItemFeature, that.mapItemFeature) && Intrinsics.areEqual(this.mapItemList, that.mapItemList)) {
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

        List<T> list = this.mapItemList;
        // Standard 31-multiplier combination, where a null field counts as 0.
        return ((hashCode * 31) + (list != null ? list.hashCode() : 0));
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AddMapShapeTaskParameters(mapItemFeature=");
        builder.append((Object) this.mapItemFeature);
        builder.append(", mapItemList=");
        builder.append((Object) this.mapItemList);
        builder.append(")");
        return builder.toString();
    }
}
