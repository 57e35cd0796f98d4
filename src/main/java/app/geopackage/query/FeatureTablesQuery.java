/*
 * Lists the feature table names of an opened GeoPackage, or returns a new empty list when the
 * GeoPackage is null.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mil.nga.geopackage.GeoPackage;

public final class FeatureTablesQuery implements GeoPackageFunction {
    public final GeoPackageLayers manager;

    @Override
    public final Object apply(GeoPackage query) {
        GeoPackageLayers layers = this.manager;
        // A null manager throws NullPointerException before the GeoPackage is checked.
        Objects.requireNonNull(layers);
        List typeTables;
        if (query == null) {
            typeTables = new ArrayList();
        } else {
            typeTables = query.getFeatureTables();
        }

        return typeTables;
    }

    public FeatureTablesQuery(GeoPackageLayers manager) {
        this.manager = manager;
    }
}
