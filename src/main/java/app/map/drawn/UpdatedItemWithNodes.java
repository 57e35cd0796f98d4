/*
 * Value holder that pairs an item and its id with two lists of map coordinates, the current nodes
 * and the initial nodes, and builds equality, hashing and its text from all four fields. Every
 * field is mutable and the hash changes whenever a field does, so an instance used as a hash key
 * or set member must not be modified while stored.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatedItemWithNodes<T> {
    public long id;
    public T item;
    public List<LatLng> nodes;
    public List<LatLng> initialNodes;

    public UpdatedItemWithNodes(final long id, final T item, final List<LatLng> nodes, final List<LatLng> initialNodes) {
        // Only initialNodes is null-checked; item and nodes may be null, and hashCode and equals
        // handle that.
        Intrinsics.checkParameterIsNotNull(initialNodes, "initialNodes");
        this.id = id;
        this.item = item;
        // the passed nodes are taken over as the current nodes
        this.nodes = nodes;
        this.initialNodes = initialNodes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UpdatedItemWithNodes(id=");
        sb.append(this.id);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(", nodes=");
        sb.append(this.nodes);
        sb.append(", initialNodes=");
        sb.append(this.initialNodes);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        final long id = this.id;
        // Folds the 64-bit id into 32 bits by XOR of its two halves, e.g. id 5 gives 5.
        final int n = (int)(id ^ id >>> 32);
        final T item = this.item;
        int n3;
        int hashCode;
        if (item != null) {
            hashCode = item.hashCode();
            n3 = n;
        }
        else {
            hashCode = 0;
            n3 = n;
        }
        final List<LatLng> nodes = this.nodes;
        int hashCode2;
        if (nodes != null) {
            hashCode2 = nodes.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final List<LatLng> initialNodes = this.initialNodes;
        int hashCode3 = 0;
        if (initialNodes != null) {
            hashCode3 = initialNodes.hashCode();
        }
        // Standard 31-multiplier combination; with id 5 and every other field null the result is
        // ((5*31)*31)*31 = 148955.
        return (((n3 * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3);
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof UpdatedItemWithNodes) {
                final UpdatedItemWithNodes updatedItemWithNodes = (UpdatedItemWithNodes)o;
                // Intrinsics.areEqual treats two nulls as equal, so instances with null items
                // compare equal when the other fields match.
                if (this.id == updatedItemWithNodes.id && Intrinsics.areEqual(this.item, updatedItemWithNodes.item) && Intrinsics.areEqual(this.nodes, updatedItemWithNodes.nodes) && Intrinsics.areEqual(this.initialNodes, updatedItemWithNodes.initialNodes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
