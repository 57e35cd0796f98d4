/*
 * Declares an empty interface. ProjectCleaner casts injected instances to
 * GeoPackageExportSanitizer before using them.
 */
package app.project.repair;

public interface ProjectDesanitizer {
}
