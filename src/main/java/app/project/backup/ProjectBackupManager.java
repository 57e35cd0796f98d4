/*
 * Manages installed projects stored as GeoPackages: backing up by renaming, deleting, importing,
 * reading the stored version and checking content types. Every operation goes through
 * requireRepository, so projectRepository must be set, as ProjectBackupManagerProvider does,
 * before any call. The repository's geoPackageManager does the file work, and the repository
 * itself answers existence and content queries.
 */
package app.project.backup;

import android.database.sqlite.SQLiteFullException;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.contents.ContentsDataType;
import mil.nga.geopackage.io.GeoPackageProgress;

import app.geopackage.projects.ProjectInfoRepository;
import app.project.error.ProjectStateException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectBackupManager {
  public ProjectInfoRepository projectRepository;

  public final String backupProject(String projectName, String currentBackupProjectName) {
    Intrinsics.checkParameterIsNotNull(currentBackupProjectName, "currentBackupProjectName");
    // An earlier backup under another name is removed before a new one is made. Deleting first
    // means the search below can pick the old backup's name again if that name is then free.
    if(!Intrinsics.areEqual(projectName, currentBackupProjectName) && requireRepository().geoPackageManager.exists(currentBackupProjectName)) {
      requireRepository().geoPackageManager.delete(currentBackupProjectName);
    }

    // When the project already carries the backup name, nothing is renamed and that name is
    // returned.
    if(Intrinsics.areEqual(projectName, currentBackupProjectName)) {
      return projectName;
    } else {
      Intrinsics.checkParameterIsNotNull(projectName, "projectName");

      String newName = projectName+"_Backup";
      String baseName = newName;
      int times = 1;

      // Picks the first free name. If "Site_Backup" and "Site_Backup [1]" exist, the loop tries "
      // [1]" and then returns "Site_Backup [2]". baseName stays fixed, so suffixes never nest.
      while(requireRepository().projectExists(newName)) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // Uses the default locale, so the counter's digits follow that locale's number formatting.
        newName = String.format(locale, "%s [%d]", Arrays.copyOf(new Object[]{baseName, times }, 2));
        Intrinsics.checkExpressionValueIsNotNull(newName, "java.lang.String.format(locale, format, *args)");
        ++times;
      }

      // The backup is the original package moved to the new name, so projectName no longer exists
      // after this.
      requireRepository().geoPackageManager.rename(projectName, newName);

      return newName;
    }
  }

  /**
   * Told that a project was backed up (ProjectExportTask). backupProject has already moved the
   * project's package to its backup name and the settings record it, so nothing stored under the
   * old name is left to update here.
   */
  public final void onProjectExported(String projectName) {
    Intrinsics.checkParameterIsNotNull(projectName, "projectName");
  }

  public final void deleteProject(String projectName) {
    Intrinsics.checkParameterIsNotNull(projectName, "projectName");
    requireRepository().geoPackageManager.delete(projectName);
  }

  public final boolean hasAttributeData(String projectName) {
    // Delegates to the repository with ATTRIBUTES as the only content type to look for.
    return requireRepository().hasContentsTypes(projectName, CollectionsKt.listOf(ContentsDataType.ATTRIBUTES));
  }

  public final boolean hasSpatialData(String projectName) {
    // Passes both FEATURES and TILES; how the two are combined is up to hasContentsTypes.
    return requireRepository().hasContentsTypes(projectName, CollectionsKt.listOf(new ContentsDataType[]{ContentsDataType.FEATURES, ContentsDataType.TILES}));
  }

  public final boolean importProject(String projectName, InputStream stream, GeoPackageProgress progress) {
    Intrinsics.checkParameterIsNotNull(projectName, "projectName");
    Intrinsics.checkParameterIsNotNull(stream, "stream");
    ProjectInfoRepository repository = requireRepository();
    try {
      // Returns the manager's own success flag. Only a full-storage failure is caught here.
      return repository.geoPackageManager.importGeoPackage(projectName, stream, progress);
    } catch(SQLiteFullException full) {
      // storage is full: drop the partly imported project
      repository.geoPackageManager.delete(projectName);
      // sneakyThrow always throws, so the outer throw never runs. It only marks that the method
      // ends here.
      throw sneakyThrow(new ProjectStateException());
    }
  }

  public final int readProjectVersion(String projectName) {
    Intrinsics.checkParameterIsNotNull(projectName, "projectName");
    ProjectInfoRepository repository = requireRepository();
    GeoPackage geoPackage = null;

    try {
      geoPackage = repository.geoPackageManager.open(projectName);
      Intrinsics.checkExpressionValueIsNotNull(geoPackage, "geoPackage");
      // A null version fails the check below before the unboxing at return can run.
      Integer version = repository.readProjectInfo(geoPackage).getProjectVersion();
      Intrinsics.checkExpressionValueIsNotNull(version, "getProjectInfo(geoPackage).projectVersion");
      return version;
    }
    catch(IllegalArgumentException invalid) {
      // A project whose info cannot be read this way reports version 0, not an error.
      return 0;

    } finally {
      // Runs on success, on the 0 fallback and on any other failure. If open itself threw, nothing
      // is closed.
      if(geoPackage != null) {
        geoPackage.close();
      }
    }
  }

  // fails the same way as reading an uninitialized lateinit property
  /**
   * Whether a project of this name is installed.
   */
  public final boolean projectExists(String projectName) {
    return requireRepository().projectExists(projectName);
  }

  /**
   * Throws the same uninitialized-property exception a Kotlin lateinit read would, naming
   * projectRepository.
   */
  private ProjectInfoRepository requireRepository() {
    ProjectInfoRepository repository = projectRepository;
    if(repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("projectRepository");
      // Never reached, because the call above always throws; it only ends this branch.
      throw null;
    }
    return repository;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the cast is unchecked and the thrown
    // object keeps its real type.
    throw (T) thrown;
  }

}
