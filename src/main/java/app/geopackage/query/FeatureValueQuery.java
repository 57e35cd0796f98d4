/*
 * Searches one column of a feature table for a value and returns matches as a SearchResultList of
 * feature id and display text. The column's GeoPackage data type is looked up first, by opening
 * the package named by the column field through the formatter's opener. DATETIME columns use a raw
 * SQL exact-or-prefix match, and other types use an equality query on the parsed value. For DOUBLE
 * or REAL columns, an empty equality result on a value with at least 14 decimals is retried over a
 * narrow range. onMissing gives an empty list.
 */
package app.geopackage.query;

import java.util.Objects;

import app.cache.feature.FeatureDaoUsage;
import app.geopackage.mapping.feature.FeatureRowReader;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.db.CursorResult;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.user.UserCoreRow;

public class FeatureValueQuery implements FeatureDaoUsage {
    public final GeoPackageValueFormatter formatter;
    public final String column;
    public final String table;
    public final String columnName;
    public final GeoPackage geoPackage;
    public final String value;
    public final int limit;

    @Override
    public Object onMissing() {
        return new SearchResultList();
    }

    @Override
    public Object useDao(Object count) {
        FeatureDao dao = (FeatureDao)count;
        GeoPackageValueFormatter owner = this.formatter;
        // The column field holds the package key passed to the opener; the column searched is
        // columnName.
        String packageKey = this.column;
        String tableName = this.table;
        String searchColumn = this.columnName;
        String searchValue = this.value;
        int maxResults = this.limit;
        Objects.requireNonNull(owner);
        SearchResultList res = new SearchResultList();

        // Only a literal dot marks a decimal search, so "2.50" counts and "25" does not. This flag
        // gates the range retry below.
        boolean isFloatingPointValue = searchValue.contains(".");
        GeoPackageDataType type = (GeoPackageDataType) owner.opener.openAndApply(packageKey, new ColumnTypeLookup(owner, tableName, searchColumn));
        if (type == GeoPackageDataType.DATETIME) {
            // The search text is converted by the formatter's parser for DATETIME. It is then
            // bound to both placeholders, once as is and once with a trailing % wildcard.
            String val = owner.parseValue(searchValue, type);
            // DATETIME matches exactly or by prefix through LIKE, so a partial timestamp also
            // hits. The limit is applied in SQL, and the table's primary key column is read at
            // position 0.
            String query = "SELECT %s, %s from %s WHERE %s = ? OR %s LIKE ? LIMIT %s";
            String quotedCol = CoreSQLUtils.quoteWrap(searchColumn);
            String where = String.format(query, CoreSQLUtils.quoteWrap(dao.getTable().getPkColumn().getName()), quotedCol, CoreSQLUtils.quoteWrap(tableName), quotedCol, quotedCol, maxResults);
            res = new SearchResultList();

            CursorResult cursor = this.geoPackage.getConnection().wrapQuery(where, new String[]{val, val + "%"});
            try {
            while (cursor.moveToNext()) {
                try {
                    Object rowValue = cursor.getValue(1, type);
                    // Ids come from the primary key read as an int, and each value is formatted by
                    // the owner for display.
                    res.add(cursor.getInt(0), owner.formatValue(rowValue, type));
                } catch (GeoPackageException ignore) {
                    // Ignore column not in this table
                }
            }
            } finally {
                cursor.close();
            }
        } else { // Search based on comparison
            // Prepare the list
            res = new SearchResultList();

            FeatureCursor cursor = null;
            int count2 = 0;

            try {
                // The equality value is the search text parsed for the column's type.
                cursor = dao.queryForEq(searchColumn, owner.parseValue(searchValue, type));
                // At most maxResults rows are collected, so a limit of 0 adds nothing.
                while(cursor.moveToNext() && count2 < maxResults) {
                    count2++;
                    try {
                        FeatureRowReader reader = new FeatureRowReader(cursor);
                        UserCoreRow row = reader.readRow();
                        long featureId = row.getId();
                        int columnIdx = row.getColumnIndex(searchColumn);
                        Object rowValue = cursor.getValue(columnIdx, type);
                        String key = owner.formatValue(rowValue, type);
                        res.add(featureId, key);
                    } catch (GeoPackageException ignore) {
                        // Ignore column not in this table
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Retry long decimal values with a small tolerance range
            if (isFloatingPointValue && (type == GeoPackageDataType.DOUBLE || type == GeoPackageDataType.REAL)) {
                // The retry replaces the list only when the exact match found nothing.
                if (res.size() == 0) {
                    res = new SearchResultList();
                    String[] intDecSplit = searchValue.split("\\.");
                    if (intDecSplit.length >= 2) {
                        String dec = intDecSplit[1];
                        int decimals = dec.length();
                        // Shorter decimal parts are not retried. For example, "1.12345678901234"
                        // has 14 decimals, so maxError is 1e-14. Rows then match when their value
                        // lies strictly between the search value minus 1e-14 and the search value,
                        // or equals it.
                        if (decimals >= 14) {
                            Double numericValue = Double.valueOf(searchValue);
                            Double maxError = 1.0 / Math.pow(10, decimals);
                            String moreError = String.valueOf(numericValue - maxError);

                            String quotedCol = CoreSQLUtils.quoteWrap(searchColumn);
                            // Both bounds are bound as strings, and the range lies just below the
                            // search value, within one unit of its last decimal place.
                            FeatureCursor cursor2 = dao.query(String.format("(%s < ? AND %s > ?) OR %s = ?", new Object[]{quotedCol, quotedCol, quotedCol}), new String[]{searchValue, moreError, searchValue});

                            int count3 = 0;
                            try {
                                while(cursor2.moveToNext() && count3 < maxResults) {
                                    count3++;
                                    FeatureRowReader reader = new FeatureRowReader(cursor2);
                                    UserCoreRow row = reader.readRow();
                                    long featureId = row.getId();
                                    int columnIdx = row.getColumnIndex(searchColumn);
                                    Object rowValue = cursor2.getValue(columnIdx, type);

                                    // Retry matches keep the raw value text rather than the
                                    // owner's formatting. A GeoPackageException here is not caught
                                    // per row.
                                    res.add(featureId, String.valueOf(rowValue));
                                }
                            } finally {
                                cursor2.close();
                            }
                        }
                    }
                }
            }
        }

        return res;
    }

    public FeatureValueQuery(GeoPackageValueFormatter formatter, String column, String table, String columnName, GeoPackage geoPackage, String value, int limit) {
        this.formatter = formatter;
        this.column = column;
        this.table = table;
        this.columnName = columnName;
        this.geoPackage = geoPackage;
        this.value = value;
        this.limit = limit;
    }
}
