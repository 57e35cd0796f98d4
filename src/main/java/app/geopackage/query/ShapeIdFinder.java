/*
 * Applied to an open GeoPackage, runs a FeatureInsertCallback on the feature DAO of the table
 * named by the shape's label. The callback gets the converter, the shape, null and the package,
 * and the result is cast to Long.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import app.models.LabeledFeatures;
import mil.nga.geopackage.GeoPackage;

public final class ShapeIdFinder implements GeoPackageFunction {

    public final FeatureRowConverter2 creator;
    public final LabeledFeatures shape;

    public ShapeIdFinder(FeatureRowConverter2 creator, LabeledFeatures shape){
        this.creator = creator;
        this.shape = shape;
    }

    public Object apply(GeoPackage geopackage){
        return (Long) FeatureDaoAccessor.INSTANCE.useFeatureDao(geopackage, shape.label,
                new FeatureInsertCallback(this.creator, shape, null, geopackage));
    }
}
