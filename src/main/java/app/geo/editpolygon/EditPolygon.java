/*
 * Value object pairing a polygon id with its node coordinates. Equality, hashing and the text form
 * are all based on both fields.
 */
package app.geo.editpolygon;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.layer.task.EditableItem;

public final class EditPolygon extends EditableItem {

    /**
     * Public and mutable; getId reads this field, so reassigning it changes the reported id,
     * equality and hash.
     */
    public long polygonId;
    public List<LatLng> nodes;

    public EditPolygon(long polygonId, List<LatLng> nodes) {
        super(polygonId);
        // Rejects a null node list with an exception; the primitive id needs no check.
        Intrinsics.checkParameterIsNotNull(nodes, "nodes");
        this.polygonId = polygonId;
        this.nodes = nodes;
    }

    @Override
    public long getId() {
        return polygonId;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else {
            if(other instanceof EditPolygon) {
                EditPolygon otherPolygon = (EditPolygon)other;
                // areEqual is null-safe, and list equality compares nodes in order, so the same
                // points in another order are unequal.
                if(this.polygonId == otherPolygon.polygonId && Intrinsics.areEqual(this.nodes, otherPolygon.nodes)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        long id = this.polygonId;
        List nodeList = this.nodes;
        // Folds the long id to an int as Long.hashCode does, then adds the node hash; for example,
        // id 1 with an empty list gives 1 * 31 + 1 = 32.
        return (int)(id ^ id >>> 32) * 31 + (nodeList != null?nodeList.hashCode():0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EditPolygon(id=");
        builder.append(this.polygonId);
        builder.append(", nodes=");
        builder.append(this.nodes);
        builder.append(")");
        return builder.toString();
    }
}
