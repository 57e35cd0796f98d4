package app.geopackage.query;

import java.util.ArrayList;
import java.util.List;

import mil.nga.geopackage.GeoPackage;

/**
 * Loads the map shapes of one feature table: a ShapeEntry (feature id, shape) per feature, as
 * FeatureShapeLoader converts them. A table that is not a feature table gives an empty list.
 */
public final class FeatureListLoader implements GeoPackageFunction<List> {
    public final GeoPackageValueFormatter formatter;
    public final String tableName;

    public FeatureListLoader(GeoPackageValueFormatter formatter, String tableName) {
        this.formatter = formatter;
        this.tableName = tableName;
    }

    @Override
    public List apply(GeoPackage geoPackage) {
        if (!geoPackage.isFeatureTable(tableName)) {
            return new ArrayList();
        }
        FeatureShapeLoader loader = new FeatureShapeLoader(formatter, geoPackage, new ArrayList(), tableName);
        return (List) loader.useDao(geoPackage.getFeatureDao(tableName));
    }
}
