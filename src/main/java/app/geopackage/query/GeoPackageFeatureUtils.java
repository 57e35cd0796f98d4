/*
 * Static helpers for feature tables: a list of the app's bookkeeping column names, lookup of a
 * table's geometry-columns record, and a table's feature columns through the shared feature DAO
 * accessor.
 */
package app.geopackage.query;

import java.sql.SQLException;
import java.util.List;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.features.user.FeatureColumn;
import mil.nga.geopackage.features.user.FeatureDao;

public abstract class GeoPackageFeatureUtils {
    /**
     * Column names the app manages itself; populateRow writes dm_disc_mobile_timestamp, which is
     * one of them.
     */
    public static final String[] systemColumns = new String[]{"dm_disc_mobile_id", "dm_disc_mobile_timestamp", "dm_disc_mobile_orig_timestamp", "obj"};

    /**
     * Returns the first geometry-columns record whose table_name equals name. No match throws a
     * plain RuntimeException, while an SQL failure is wrapped in a GeoPackageException that names
     * the table.
     */
    public static GeometryColumns getGeometryColumns(GeoPackage geo, String name) {
        String columnName = "table_name";
        try {
            GeometryColumns geometryColumns;
            List<GeometryColumns> columnsList = geo.getGeometryColumnsDao().queryForEq(columnName, name);
            if (columnsList == null || columnsList.isEmpty()) {
                throw new RuntimeException("Could not find column list");
            }

            geometryColumns = columnsList.iterator().next();
            return geometryColumns;
        } catch (SQLException ex) {
            throw new GeoPackageException(String.format("Failed to retrieve %s for table name: %s. Exception retrieving %s.", FeatureDao.class.getSimpleName(), name, GeometryColumns.class.getSimpleName()), ex);
        }
    }

    public static List<FeatureColumn> getFeatureColumns(GeoPackage receiver, String tableName) {
        // FeatureColumnsCallback supplies the columns when a DAO is used, and the accessor's
        // result is cast to a column list without checking.
        return (List<FeatureColumn>) FeatureDaoAccessor.instance.useFeatureDao(receiver, tableName, new FeatureColumnsCallback());
    }
}
