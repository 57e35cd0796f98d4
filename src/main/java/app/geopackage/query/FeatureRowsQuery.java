/*
 * Fetches the features of one table whose column holds a given value. It does this by handing an
 * equality query to the shared feature DAO accessor. That accessor decides whether the query's
 * useDao or onMissing supplies the result. The limit and table name are passed through to
 * ThematicReader.collectFeatures, which caps and shapes the returned features.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

public final class FeatureRowsQuery implements GeoPackageFunction<List<FeatureColor>>{
    public final ThematicReader reader;
    public final String tableName;
    public final String columnName;
    public final String value;
    public final Integer limit;

    /**
     * Fetches the features of the table whose column holds the given value.
     * @param geoPackage to fetch from
     * @return the matching features
     */
    @Override
    public final List<FeatureColor> apply(GeoPackage geoPackage) {
        ThematicReader reader = this.reader;
        String tableName = this.tableName;
        String columnName = this.columnName;
        String value = this.value;
        Integer limit = this.limit;
        Objects.requireNonNull(reader);

        // Each call starts from a fresh empty list. A missing table therefore returns an empty
        // list rather than null.
        ArrayList<FeatureColor> features = new ArrayList();
        return FeatureDaoAccessor.instance.useFeatureDao(
            geoPackage,
            tableName,
            new FeatureEqualityQuery(reader, columnName, value, features, limit, tableName)
        );
    }

    public FeatureRowsQuery(ThematicReader reader, String tableName, String columnName, String value, Integer limit) {
        this.reader = reader;
        this.tableName = tableName;
        this.columnName = columnName;
        this.value = value;
        this.limit = limit;
    }
}
