/*
 * Applied to an open GeoPackage, runs a FeatureUpdateCallback on the feature DAO of the table
 * named by the shape's label. The callback gets the converter, the shape, the stored id, the
 * package and null, and the result is cast to Long.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import app.models.LabeledFeatures;
import mil.nga.geopackage.GeoPackage;

public final class ShapeRowLookup implements GeoPackageFunction {

    public final FeatureRowConverter2 creator;
    public final LabeledFeatures shape;
    public final Long id;

    public ShapeRowLookup(FeatureRowConverter2 creator, LabeledFeatures shape, Long id){
        this.creator = creator;
        this.shape = shape;
        this.id = id;
    }

    public Object apply(GeoPackage geopackage){
        Long shapeId = id;
        return (Long) FeatureDaoAccessor.INSTANCE.useFeatureDao(geopackage, shape.label, new FeatureUpdateCallback(
                this.creator, shape, shapeId, geopackage, null));
    }
}
