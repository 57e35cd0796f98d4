/*
 * Runs a raw SQL query with arguments on an open GeoPackage and returns the first column of the
 * first row as text. The cell is read as the given GeoPackage data type and turned into a string
 * by the GeoPackageValueFormatter. A query with no rows gives an empty string.
 */
package app.geopackage.query;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.db.CursorResult;
import mil.nga.geopackage.db.GeoPackageDataType;

public final class RawQueryValueReader implements GeoPackageFunction {

    public final GeoPackageValueFormatter formatter;
    public final String query;
    public final GeoPackageDataType dataType;
    public final String[] args;


    @Override
    public final Object apply(GeoPackage gp) {
        GeoPackageValueFormatter formatter = this.formatter;
        String query = this.query;
        GeoPackageDataType dataType = this.dataType;
        String[] args = this.args;
        CursorResult cursor = gp.getConnection().wrapQuery(query, args);

        String valueText = "";
        try {
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToNext()) {
                try {
                    Object featureObject = cursor.getValue(0, dataType);
                    valueText = formatter.formatValue(featureObject, dataType);
                } catch (GeoPackageException e) {
                    valueText = "";
                }
            }
        } catch (Throwable error) {
            try{
                throw error;
            }
            finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
            }
        }

        // This close covers the normal path, and the catch above covers the exceptional one.
        cursor.close();
        return valueText;
    }

    public RawQueryValueReader(GeoPackageValueFormatter formatter, String query, GeoPackageDataType dataType, String[] args) {
        this.formatter = formatter;
        this.query = query;
        this.dataType = dataType;
        this.args = args;
    }
}
