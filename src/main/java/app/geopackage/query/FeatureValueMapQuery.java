/*
 * Maps each feature row id in a table to a text form of one column's value. It first opens the
 * named GeoPackage through the formatter's opener to look up the column's data type. It then walks
 * every row from the DAO and reads the value with that type. A missing table yields an empty map.
 */
package app.geopackage.query;

import android.util.LongSparseArray;

import java.util.Objects;

import app.cache.feature.FeatureDaoUsage;
import app.geopackage.mapping.feature.FeatureRowReader;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.user.UserCoreRow;

public class FeatureValueMapQuery implements FeatureDaoUsage<LongSparseArray<String>> {
    public final String geoPackageName;
    public final String tableName;
    public final String columnName;
    public final GeoPackageValueFormatter formatter;

    public FeatureValueMapQuery(GeoPackageValueFormatter formatter, String geoPackageName, String tableName, String columnName){
        this.formatter = formatter;
        this.geoPackageName = geoPackageName;
        this.tableName = tableName;
        this.columnName = columnName;
    }

    @Override
    public LongSparseArray<String> useDao(FeatureDao dao) {
        GeoPackageValueFormatter formatter = this.formatter;
        String geoPackageName = this.geoPackageName;
        String tableName = this.tableName;
        String columnName = this.columnName;
        // The type lookup opens the package by name through the opener, separately from the DAO
        // this method was given.
        GeoPackageDataType type = (GeoPackageDataType) formatter.opener.openAndApply(geoPackageName,
                new ColumnTypeLookup(formatter, tableName, columnName));
        Objects.requireNonNull(this.formatter);
        LongSparseArray<String> result = new LongSparseArray<>();
        // Maps each row id to the column value as text; unreadable rows are skipped.
        try (FeatureCursor cursor = dao.queryForAll()) {
            while (cursor.moveToNext()) {
                try {
                    UserCoreRow row = new FeatureRowReader(cursor).readRow();
                    // The column index is looked up with the lowercased column name.
                    Object value = cursor.getValue(row.getColumnIndex(columnName.toLowerCase()), type);
                    // String.valueOf turns a null column value into the text "null" rather than
                    // skipping the row.
                    result.append(row.getId(), String.valueOf(value));
                } catch (GeoPackageException ignored) {
                }
            }
        }
        return result;
            }

    @Override
    public LongSparseArray<String> onMissing() {
        return new LongSparseArray<>();
            }
}
