package app.geopackage.export;

import java.util.List;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.contents.ContentsDataType;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.user.UserCursor;

import app.geopackage.sanitize.ColumnDefinition;
import app.geopackage.sanitize.ColumnInfoParser;
import app.geopackage.sanitize.GeoPackageSanitizer;
import app.project.repair.ProjectDesanitizer;

/**
 * Prepares a project for export, the reverse of the import cleaning: the project is copied, and
 * the copy's layer tables are rebuilt with date-time values in the plain SQL form
 * ("2020-01-31 12:00:00"); its non-spatial tables stay registered as attributes tables. The
 * project itself is left as it is; restoredProjectName names the copy to export.
 */
public final class GeoPackageExportSanitizer extends GeoPackageSanitizer implements ProjectDesanitizer {
    /**
     * SQLite expression around a quoted column name; the doubled percent signs pass through
     * String.format.
     */
    public static final String DATETIME_FORMAT = "strftime('%%Y-%%m-%%d %%H:%%M:%%S', %s)";

    /** The app's databases, where the exported file is made and later removed. */
    public final GeoPackageManager storage;

    /** The database holding the prepared copy, once desanitize has run. */
    public String restoredProjectName;

    public GeoPackageExportSanitizer(GeoPackageManager geoPackageManager) {
        super(geoPackageManager);
        this.storage = geoPackageManager;
    }

    @Override
    public String getLogTag() {
        return "GeoPackageExportSanitizer";
    }

    @Override
    public ColumnDefinition readColumnDefinition(UserCursor<?, ?, ?> cursor, GeometryColumns geometryColumns) {
        return ColumnInfoParser.instance.parseColumn(cursor, geometryColumns, DATETIME_FORMAT);
    }

    @Override
    public ContentsDataType getContentsType() {
        return ContentsDataType.ATTRIBUTES;
    }

    /**
     * Copies the project and lists the tables of the copy to rebuild; null or empty when there is
     * nothing to export.
     */
    public List<String> findSanitizedNames(String projectName) {
        restoredProjectName = null;
        return copyAndListTables(projectName);
    }

    /**
     * Rebuilds the listed tables of the copy and records the copy as the project to export.
     */
    public void desanitize(List<String> tableNames) {
        sanitizeTables(tableNames);
        restoredProjectName = copyTableName;
    }

    /**
     * Removes the partial copy; a full disk is reported as ProjectStateException.
     */
    public void handleError(GeoPackageException error) {
        handleCopyError(error);
    }
}
