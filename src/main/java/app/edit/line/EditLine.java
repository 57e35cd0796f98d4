/*
 * Value type for one editable line: an id plus its ordered list of map vertices, with equality,
 * hashing and text all built from both. LineUseCase reads its id and nodes to update or delete the
 * stored row, and the edit tasks handle it as an EditableItem.
 */
package app.edit.line;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.layer.task.EditableItem;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class EditLine extends EditableItem {
    public long id;
    public List<LatLng> nodes;

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String toString() {
        StringBuilder sb = TextUtils2.newBuilderFrom("EditLine(id=");
        sb.append(this.id);
        sb.append(", nodes=");
        sb.append(this.nodes);
        sb.append(")");
        String result = sb.toString();
        return result;
    }

    @Override
    public int hashCode() {
        // The shift binds before the XOR, so the long id folds to int as id ^ (id >>> 32); for id
        // 5 this gives 5, times 31 is 155, and an empty node list adds 1, giving 156.
        int idHash = (int)(this.id ^ this.id >>> 32) * 31;
        List nodes = this.nodes;
        // id and nodes are mutable public fields, so changing either while the line sits in a
        // hash-based collection changes its hash.
        return idHash + (nodes != null ? nodes.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EditLine) {
                EditLine line = (EditLine)other;
                // Two lines are equal only with the same id and equal node lists; areEqual also
                // treats two null lists as equal.
                if (this.id == line.id && Intrinsics.areEqual(this.nodes, line.nodes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public EditLine(long id, List<LatLng> nodes) {
        // The id goes both to the base class and to this class's own field, which getId, equals
        // and hashCode read.
        super(id);
        Intrinsics.checkParameterIsNotNull(nodes, "nodes");
        this.id = id;
        this.nodes = nodes;
    }
}
