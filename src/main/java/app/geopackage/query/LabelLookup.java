/*
 * Applied to an open GeoPackage, reads columnName of row id in tableName. It runs a
 * FeatureValueReader on that table's feature DAO through FeatureDaoAccessor, with an empty string
 * as its last argument. The result is cast to String, so any other type throws ClassCastException.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

/** Used to lookup the label of a feature row */
public final class LabelLookup implements GeoPackageFunction {

    public final FeatureRowSource source;
    public final Long id;
    public final String columnName;
    public final String tableName;

    public LabelLookup(FeatureRowSource source, Long id, String columnName, String tableName){
        this.source = source;
        this.id = id;
        this.columnName = columnName;
        this.tableName = tableName;
    }

    public Object apply(GeoPackage geopackage){
        return (String) FeatureDaoAccessor.INSTANCE.useFeatureDao(geopackage, tableName,
                new FeatureValueReader(source, id, columnName, ""));
    }
}
