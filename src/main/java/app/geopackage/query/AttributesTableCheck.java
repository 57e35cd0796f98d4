/*
 * Reports whether an opened GeoPackage holds a table of the attributes data type by asking the
 * shared GeoPackageLayers, and returns the Boolean as a plain Object to the GeoPackageFunction
 * caller.
 */
package app.geopackage.query;

import java.sql.SQLException;
import java.util.Objects;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.contents.ContentsDataType;

public final class AttributesTableCheck implements GeoPackageFunction {
    public final GeoPackageLayers manager;

    @Override
    public final Object apply(GeoPackage query) {
        GeoPackageLayers layers = this.manager;
        // This runs outside the try, so a null manager throws NullPointerException to the caller
        // instead of yielding false.
        Objects.requireNonNull(layers);
        Boolean ret;
        try {
            ret = layers.hasTableForType(query, ContentsDataType.ATTRIBUTES);
        } catch (SQLException | NullPointerException e) {
            ret = false;
        }

        return ret;
    }

    public AttributesTableCheck(GeoPackageLayers manager) {
        this.manager = manager;
    }
}
