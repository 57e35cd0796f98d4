/*
 * Holds the key that picks which rows to page: project, layer, hidden fields, first row position
 * and a refresh flag. equals and hashCode cover all five fields, so distinctUntilChanged in the
 * view model drops a filter equal to the previous one, and changing only refreshFlag is enough to
 * let it through.
 */
package app.geopackage.layers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LayerFilter {
    public final String projectName;
    public final String layerName;
    public final List<String> invisibleFields;
    public final int startingPosition;
    public final int refreshFlag;

    public LayerFilter(String projectName, String layerName, List<String> invisibleFields, int startingPosition, int refreshFlag) {
        this.projectName = projectName;
        this.layerName = layerName;
        this.invisibleFields = invisibleFields;
        this.startingPosition = startingPosition;
        this.refreshFlag = refreshFlag;
    }


    @Override
    public String toString() {
        return "LayerFilter(projectName=" + this.projectName + ", layerName=" + this.layerName + ", invisibleFields=" + this.invisibleFields + ", startingPosition=" + this.startingPosition + ", refreshFlag=" + this.refreshFlag + ")";
    }

    @Override
    public int hashCode() {
        String value = this.projectName;
        // Hashes like a Kotlin data class: each field's hash, or 0 when null, is added and the sum
        // is multiplied by 31 before the next field.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.layerName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List fields = this.invisibleFields;
        return ((((result + (fields != null ? fields.hashCode() : 0)) * 31) + startingPosition) * 31) + refreshFlag;
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LayerFilter) {
                LayerFilter other = (LayerFilter) obj;
                // areEqual treats two nulls as equal; invisibleFields use List.equals, so the same
                // names in another order make the filters differ.
                if (Intrinsics.areEqual(this.projectName, other.projectName) && Intrinsics.areEqual(this.layerName, other.layerName) && Intrinsics.areEqual(this.invisibleFields, other.invisibleFields) && this.startingPosition == other.startingPosition && this.refreshFlag == other.refreshFlag) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
