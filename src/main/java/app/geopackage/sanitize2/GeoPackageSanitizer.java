package app.geopackage.sanitize2;

import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.contents.ContentsDataType;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.user.UserCursor;

import app.geopackage.sanitize.ColumnDefinition;
import app.geopackage.sanitize.ColumnInfoParser;
import app.project.clean.ProjectSanitizer;

/**
 * Cleans an imported project for the app: rebuilds its layer tables with date-time values in the
 * GeoPackage form (ISO 8601, "2020-01-31T12:00:00.000Z") and registers its non-spatial tables as
 * attributes tables.
 */
public final class GeoPackageSanitizer extends app.geopackage.sanitize.GeoPackageSanitizer implements ProjectSanitizer {
    /**
     * SQLite expression around a quoted column name; the doubled percent signs pass through
     * String.format.
     */
    public static final String DATETIME_FORMAT = "strftime('%%Y-%%m-%%dT%%H:%%M:%%fZ', %s)";

    public GeoPackageSanitizer(GeoPackageManager geoPackageManager) {
        super(geoPackageManager);
    }

    @Override
    public String getLogTag() {
        return "GeoPackageSanitizer";
    }

    @Override
    public ColumnDefinition readColumnDefinition(UserCursor<?, ?, ?> cursor, GeometryColumns geometryColumns) {
        return ColumnInfoParser.instance.parseColumn(cursor, geometryColumns, DATETIME_FORMAT);
    }

    @Override
    public ContentsDataType getContentsType() {
        return ContentsDataType.ATTRIBUTES;
    }
}
