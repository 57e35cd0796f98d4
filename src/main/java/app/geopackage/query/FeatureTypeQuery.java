package app.geopackage.query;

import androidx.annotation.NonNull;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;
import app.map.layer.ShapeKind;

/**
 * GeoPackageFunction that reads the shape kind
 * of a layer with a {@link FeatureTypeReader}
 * */
public final class FeatureTypeQuery implements GeoPackageFunction<ShapeKind>
{
    public final GeoPackageValueFormatter dataSource;
    public final String layerName;

    @Override
    public final ShapeKind apply(@NonNull GeoPackage gp)
    {
        // ShapeKind.UNKNOWN is handed to the reader. Its result must be a ShapeKind, or this cast
        // throws.
        return (ShapeKind) FeatureDaoAccessor.INSTANCE.useFeatureDao(gp, this.layerName,
                new GeometryTypeClassifier(this.dataSource, ShapeKind.UNKNOWN, this.layerName));
    }

    /**
     * layerName is used both as the dao key and by the reader.
     */
    public FeatureTypeQuery(@NonNull GeoPackageValueFormatter dataSource, @NonNull String layerName)
    {
        this.dataSource = dataSource;
        this.layerName = layerName;
    }


}
