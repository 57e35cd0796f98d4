/*
 * Applied to an open GeoPackage, turns row id of tableName into LabeledFeatures. It runs a
 * FeatureRowConverter on that table's feature DAO through FeatureDaoAccessor, with null as the
 * converter's third argument. Each call builds a new converter.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import app.models.LabeledFeatures;
import mil.nga.geopackage.GeoPackage;

/** Used to retrieve the LabeledFeatures of a feature row */
public final class MapShapeLookup implements GeoPackageFunction {

    public final FeatureRowSource source;
    public final Long id;
    public final String tableName;

    public MapShapeLookup(FeatureRowSource source, Long id, String tableName){
        this.source = source;
        this.id = id;
        this.tableName = tableName;
    }

    public Object apply(GeoPackage geoPackage){
        return (LabeledFeatures) FeatureDaoAccessor.INSTANCE.useFeatureDao(geoPackage, tableName,
                new FeatureRowConverter(source, id, null, tableName));
    }
}
