/*
 * Wraps one LayerItem as a value whose equals, hashCode and toString all come from that item, so
 * two records holding equal items compare equal.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.layer.item.LayerItem;

public final class AdapterRecord {
    public final LayerItem layerItem;

    public AdapterRecord(LayerItem layerItem) {
        this.layerItem = layerItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual accepts null on either side, so two records with null items are
            // equal.
            return (obj instanceof AdapterRecord) && Intrinsics.areEqual(this.layerItem, ((AdapterRecord) obj).layerItem);
        }
        return true;
    }

    @Override
    public int hashCode() {
        LayerItem item = this.layerItem;
        if (item != null) {
            return item.hashCode();
        }
        // A null item hashes to 0, which keeps hashCode consistent with equals.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AdapterRecord(layerItem=");
        builder.append(this.layerItem);
        builder.append(")");
        return builder.toString();
    }
}
