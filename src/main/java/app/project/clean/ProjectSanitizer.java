/*
 * Marker type with no methods; ProjectCleaner casts instances to GeoPackageSanitizer before use.
 */
package app.project.clean;

public interface ProjectSanitizer {}
