/*
 * Value pairing a project name with a layer name, which the view model publishes whenever either
 * name changes. Equality, hash and text form all compare or print the two fields. Both names must
 * be non-null when the object is built.
 */
package app.layers.viewmodel2;

import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class LayerFilter {

    public final String projectName;
    public final String layerName;

    public LayerFilter(String projectName, String layerName) {
        Intrinsics.checkParameterIsNotNull(projectName, "projectName");
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
        this.projectName = projectName;
        this.layerName = layerName;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true. Any object that is not a LayerFilter is unequal;
        // otherwise both names are compared.
        if (this != other) {
            if (other instanceof LayerFilter) {
                LayerFilter layerFilter = (LayerFilter) other;
                return Intrinsics.areEqual(this.projectName, layerFilter.projectName) &&
                        Intrinsics.areEqual(this.layerName, layerFilter.layerName);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 × hash(projectName) + hash(layerName), with 0 standing in
        // for a null field. Example: names a and b give 31 × 97 + 98 = 3105.
        String str = this.projectName;
        int hash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.layerName;
        if (str2 != null) {
            hash = str2.hashCode();
        }
        return hashCode + hash;
    }

    @Override
    public String toString() {
        // Prints as LayerFilter(projectName=p, layerName=l).
        StringBuilder builder = TextUtils2.newBuilderFrom("LayerFilter(projectName=");
        builder.append(this.projectName);
        builder.append(", layerName=");
        builder.append(this.layerName);
        builder.append(")");
        return builder.toString();
    }
}
