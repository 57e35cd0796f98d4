/*
 * Deletes a project's .gpkg file and maps a sanitized project name back to its restored form. Both
 * jobs go through the injected projectDesanitizer, cast to GeoPackageExportSanitizer. The injected
 * object must be that class, or each call fails with a ClassCastException, and the field must be
 * set before use.
 */
package app.project.repair;

import java.util.List;

import mil.nga.geopackage.GeoPackageException;

import app.geopackage.sanitize.GeoPackageSanitizer;
import app.geopackage.export.GeoPackageExportSanitizer;
import app.project.error.ProjectException;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectCleaner {
  public ProjectDesanitizer projectDesanitizer;

  public final void deleteProjectFile(String projectName) {
    ProjectDesanitizer desanitizer = projectDesanitizer;
    if(desanitizer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("projectDesanitizer");
      throw null;
    }
    GeoPackageExportSanitizer sanitizer = (GeoPackageExportSanitizer)desanitizer;
    // For "Site" the file is "Site.gpkg". There is no null check on projectName here, so a null
    // name would look for "null.gpkg".
    String fileName = projectName + ".gpkg";
    // A missing file is skipped silently rather than passed to delete.
    if(sanitizer.storage.exists(fileName)) {
      sanitizer.storage.delete(fileName);
    }

  }

  public final String desanitizeName(String projectName) {
    Intrinsics.checkParameterIsNotNull(projectName, "projectName");
    ProjectDesanitizer desanitizer = projectDesanitizer;
    if(desanitizer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("projectDesanitizer");
      throw null;
    }
    GeoPackageExportSanitizer sanitizer = (GeoPackageExportSanitizer)desanitizer;
    try {
      // the lookup below can throw ProjectException without declaring it
      if(false) {
        throw (ProjectException)null;
      }
      List<String> sanitizedNames = sanitizer.findSanitizedNames(projectName);
      // A null or empty result means the name was never sanitized, and it is returned unchanged.
      if(sanitizedNames != null && !sanitizedNames.isEmpty()) {
        sanitizer.desanitize(sanitizedNames);
        // desanitize leaves its result in restoredProjectName, so that field must be read right
        // after the call. A null result becomes the empty string.
        String restoredName = sanitizer.restoredProjectName;
        if(restoredName != null) {
          projectName = restoredName;
        } else {
          projectName = "";
        }
      }
    } catch(GeoPackageException error) {
      // After handleError the method goes on and returns the name as given.
      sanitizer.handleError(error);
    } catch(ProjectException ignored) {
      // keep the name as given
    }
    return projectName;
  }
}
