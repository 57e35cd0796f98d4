/*
 * Runs a column-value lookup on one feature table of an open GeoPackage. apply copies its stored
 * formatter, column names, search value and limit into a FeatureValueQuery. It hands that query to
 * the shared FeatureDaoAccessor for the table and returns whatever the accessor yields.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

public final class FeatureLookupQuery implements GeoPackageFunction {

    public final GeoPackageValueFormatter formatter;
    public final String column;
    public final String table;
    public final String columnName;
    public final String value;
    public final int limit;

    @Override
    public final Object apply(GeoPackage gp){
        GeoPackageValueFormatter formatter = this.formatter;
        String column = this.column;
        String table = this.table;
        String columnName = this.columnName;
        String value = this.value;
        int limit = this.limit;

        // The cast to LongSparseArray of String is unchecked, and a null from the accessor passes
        // through as null.
        return (androidx.collection.LongSparseArray<String>) FeatureDaoAccessor.instance.useFeatureDao(gp, table, new FeatureValueQuery(formatter, column, table, columnName, gp, value, limit));
    }

    public FeatureLookupQuery(GeoPackageValueFormatter formatter, String column, String table, String columnName, String value, int limit) {
        this.formatter = formatter;
        this.column = column;
        this.table = table;
        this.columnName = columnName;
        this.value = value;
        this.limit = limit;
    }
}
