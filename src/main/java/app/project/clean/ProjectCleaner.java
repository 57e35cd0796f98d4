/*
 * Rebuilds a GeoPackage named by input. The sanitizer's copyAndListTables yields table names,
 * sanitizeTables processes them, then the database under input is deleted and the one under
 * copyTableName is renamed to input. A GeoPackageException from any of these steps goes to
 * handleCopyError instead of propagating.
 */
package app.project.clean;

import java.util.List;
import java.util.Objects;

import mil.nga.geopackage.GeoPackageException;

import app.geopackage.sanitize.GeoPackageSanitizer;

public final class ProjectCleaner {
    public ProjectSanitizer projectSanitizer;

    public final void clean(String input) {
        // The field's type is the empty ProjectSanitizer interface, so it is cast here, and any
        // other implementation throws ClassCastException.
        GeoPackageSanitizer geoPackageSanitizer = (GeoPackageSanitizer) projectSanitizer;
        Objects.requireNonNull(geoPackageSanitizer);
        try {
            Objects.requireNonNull(input);
            List<String> copyAndListTables = geoPackageSanitizer.copyAndListTables(input);
            // A null or empty table list skips the swap, so the database under input is left as it
            // was. The delete must come first so that the rename finds input's name free.
            if (copyAndListTables != null && (!copyAndListTables.isEmpty())) {
                geoPackageSanitizer.sanitizeTables(copyAndListTables);
                geoPackageSanitizer.geoPackageManager.delete(input);
                geoPackageSanitizer.geoPackageManager.rename(geoPackageSanitizer.copyTableName, input);
            }
        } catch (GeoPackageException error) {
            geoPackageSanitizer.handleCopyError(error);
        }
    }
}
