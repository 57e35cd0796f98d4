package app.geopackage.sanitize;

import java.util.Objects;

import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.user.UserCursor;

public final class ColumnInfoParser {
    public static final ColumnInfoParser instance = new ColumnInfoParser();

    public final ColumnDefinition parseColumn(UserCursor<?,?,?> userCursor, GeometryColumns geometryColumns, String datetimeFormat) {
        // access the results of the Cursor
        String columnName = userCursor.getString(userCursor.getColumnIndex("name"));
        String type = userCursor.getString(userCursor.getColumnIndex("type"));
        if (
            (type != null) &&
            type.endsWith(")") &&
            type.contains("DOUBLE")
        ) {
            // A sized DOUBLE such as DOUBLE(10,2) loses its size here, so the definition written
            // later says plain DOUBLE, while other sized types like TEXT(50) keep the size in the
            // definition.
            type = type.substring(0, type.indexOf("("));
        }
        boolean       isGeometryCol = Objects.equals(columnName, geometryColumns.getColumnName());
        // strip a size suffix such as "(50)" to get the plain type name
        boolean hasSize = type != null && type.endsWith(")") && type.contains("(");
        String typeName;
        if (hasSize) {
            try {
                typeName = type.substring(0, type.indexOf("("));
            } catch (NumberFormatException e) {
                typeName = type;
            }
        } else {
            typeName = type;
        }
        final GeoPackageDataType geopackageDataType;
        if (isGeometryCol) {
            geopackageDataType = GeoPackageDataType.BLOB;
        } else {
            geopackageDataType = GeoPackageDataType.fromName(typeName);
        }
        ColumnDefinition columnDefinition = new ColumnDefinition();
        columnDefinition.columnName = columnName;
        final boolean isNotNull = userCursor.getInt(userCursor.getColumnIndex("notnull")) == 1;
        Object defaultValue = null;
        int dfltIndex = userCursor.getColumnIndex("dflt_value");
        if (dfltIndex > -1) {
            // The default is read through the column's data type, and a missing dflt_value column
            // leaves it null; a null default adds no DEFAULT clause.
            defaultValue = userCursor.getValue(dfltIndex, geopackageDataType);
        }
        // For example name fid, type INTEGER, notnull 1 and no default gives the definition "fid"
        // INTEGER NOT NULL, preceded by a newline.
        final String def = String.format("\n%s %s", quoteIdentifier(columnName), type);

        columnDefinition.columnDefs
            .append(def)
            .append(
                    isNotNull ? " NOT NULL" : ""
            )
            .append(
                    (defaultValue != null) ? " DEFAULT " + defaultValue : ""
            );

        String columnDefFormatted = quoteIdentifier(columnName);
        columnDefinition.columnNames.append(columnDefinition.formatLine(columnDefFormatted));
        // Only DATETIME columns are wrapped: the quoted name fills the %s of datetimeFormat, so a
        // format x(%s) puts x("ts") in the SELECT list while the INSERT list keeps "ts".
        if (geopackageDataType == GeoPackageDataType.DATETIME) {
            columnDefFormatted = String.format(datetimeFormat, columnDefFormatted);
        }
        columnDefinition.columnValues.append(columnDefinition.formatLine(columnDefFormatted));
        return columnDefinition;
    }

    /**
     * Wraps the name in double quotes and doubles any inner quote, so my"col becomes "my""col"; a
     * null name becomes "null" through String.valueOf.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }
}
