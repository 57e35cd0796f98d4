/*
 * Key made of a long id and a non-null layer name, so elements with the same id on different
 * layers stay distinct. equals and hashCode both use just these two fields, which keeps them
 * consistent for hash-based maps.
 */
package app.map.drawn;

public final class LayerElementKey {
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LayerElementKey)) {
                return false;
            }

            LayerElementKey otherLayerElementKey = (LayerElementKey) other;
            // Ids are compared before names, so a differing id returns false without any string
            // comparison.
            if (!(this.id == otherLayerElementKey.id)) {
                return false;
            }

            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.layerName, otherLayerElementKey.layerName)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The id halves are XORed and the layer name hash is added after a multiply by 31,
        // matching the two fields equals compares.
        int result = (int) (this.id ^ this.id >>> 32);
        String layerName = this.layerName;
        result = result * 31 + (layerName != null ? layerName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationToolNavigationElement(elementId=" + this.id + ", layerName=" + this.layerName + ")";
    }

    public LayerElementKey(long id, String layerName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
        this.id = id;
        this.layerName = layerName;
    }
    public String layerName;
    public long id;
}
