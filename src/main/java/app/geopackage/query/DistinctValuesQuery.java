/*
 * Runs a FeatureValueMapQuery against the feature table named by tableName through the shared
 * FeatureDaoAccessor and returns that call's result as a map from long keys to strings. The query
 * is built from the formatter, layer, table and column given to the constructor.
 */
package app.geopackage.query;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

/**
 * GeoPackageFunction that reads the values of a column
 * of a feature table with a {@link DistinctValuesReader}
 * */
public final class DistinctValuesQuery implements GeoPackageFunction<LongSparseArray<String>>
{

    public final GeoPackageValueFormatter dataSource;
    public final String layerName;
    public final String tableName;
    public final String columnName;

    @Override
    public final LongSparseArray<String> apply(@NonNull GeoPackage gp)
    {
        // The DAO is chosen by tableName; layerName is only passed on to the inner query.
        return FeatureDaoAccessor.INSTANCE.useFeatureDao(gp, this.tableName,
                new FeatureValueMapQuery(this.dataSource, this.layerName, this.tableName, this.columnName));
    }

    public DistinctValuesQuery(@NonNull GeoPackageValueFormatter dataSource, @NonNull String layerName, @NonNull String tableName, @NonNull String columnName
    )
    {
        this.dataSource = dataSource;
        this.layerName = layerName;
        this.tableName = tableName;
        this.columnName = columnName;
    }


}
