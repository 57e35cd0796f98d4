/*
 * Gathers the app's use cases in public fields that UseCaseHolderFactory assigns one by one. Eight
 * fields have checked getters that throw instead of returning null. mediaUseCase,
 * mediaDataUseCase, layerDataUseCase, layerMediaUseCase, layerRowUseCase and audioUseCase have no
 * getter and are read straight from the field. The remaining methods are aliases that forward to a
 * checked getter, so they fail the same way when a field is unset. Two distinct ProjectCleaner
 * types are held, from app.project.clean and app.project.repair.
 */
package app.usecase;

import app.layer.factory.ProjectBox;
import app.layer.factory.ProjectCarrier;
import app.layer.rules.FieldRuleLoader;
import app.photo.layer.AudioLayerMediaUseCase;
import app.photo.layer.LayerItemsUseCase;
import app.photo.layer.LayerMediaHolder;
import app.photo.layer.LayerRowParams;
import app.photo.layer.LayerSaveParams;
import app.photo.layer.PhotoNameResolver;
import app.project.backup.ProjectBackupManager;
import app.project.clean.ProjectCleaner;
import settings.store.ProjectSettingsHelper;
import io.stream.StreamOpener;
import kotlin.jvm.internal.Intrinsics;

public final class UseCaseHolder {

  public ProjectCarrier mediaUseCase;
  public LayerItemsUseCase layerItemsUseCase;
  public ProjectSettingsHelper settingsUseCase;
  public FieldRuleLoader rulesUseCase;
  public ProjectBox mediaDataUseCase;
  public LayerSaveParams layerDataUseCase;
  public LayerMediaHolder layerSetupUseCase;
  public LayerRowParams layerMediaUseCase;
  public PhotoNameResolver layerRowUseCase;
  public AudioLayerMediaUseCase audioUseCase;
  public ProjectBackupManager projectUseCase;
  public StreamOpener inputStreamResolverUseCase;
  public ProjectCleaner sanitizeProjectUseCase;
  /**
   * Written out in full because the imported name ProjectCleaner already means the
   * app.project.clean type.
   */
  public app.project.repair.ProjectCleaner desanitizeProjectUseCase;

  /**
   * Each getter returns its field or, when it is null, passes the field name to Intrinsics.throwUninitializedPropertyAccessException, and then
   * throw null raises NullPointerException, so null is never returned.
   */
  public final LayerItemsUseCase getLayerItemsUseCase() {
    LayerItemsUseCase useCase = layerItemsUseCase;
    if (useCase == null) {
      // The field name in the message identifies which injection was missed.
      Intrinsics.throwUninitializedPropertyAccessException("layerItemsUseCase");
      // Reached only if Intrinsics.throwUninitializedPropertyAccessException returns.
      throw null;
    }

    return useCase;
  }

  public final FieldRuleLoader getRulesUseCase() {
    FieldRuleLoader useCase = rulesUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rulesUseCase");
      throw null;
    }

    return useCase;
  }

  public final ProjectSettingsHelper getSettingsUseCase() {
    ProjectSettingsHelper useCase = settingsUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("settingsUseCase");
      throw null;
    }

    return useCase;
  }

  public final ProjectCleaner getSanitizeProjectUseCase() {
    ProjectCleaner useCase = sanitizeProjectUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sanitizeProjectUseCase");
      throw null;
    }

    return useCase;
  }

  public final ProjectBackupManager getProjectUseCase() {
    ProjectBackupManager useCase = projectUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("projectUseCase");
      throw null;
    }

    return useCase;
  }

  public final StreamOpener getInputStreamResolverUseCase() {
    StreamOpener useCase = inputStreamResolverUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inputStreamResolverUseCase");
      throw null;
    }

    return useCase;
  }

  public final app.project.repair.ProjectCleaner getDesanitizeProjectUseCase() {
    app.project.repair.ProjectCleaner useCase = desanitizeProjectUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("desanitizeProjectUseCase");
      throw null;
    }

    return useCase;
  }

  /**
   * Read by the layer view models and ImportTask; holds the layer setup use case.
   */
  public final LayerMediaHolder getLayerSetupUseCase() {
    LayerMediaHolder useCase = layerSetupUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("layerSetupUseCase");
      throw null;
    }

    return useCase;
  }

  /**
   * The project settings helper under the names its callers use; all return settingsUseCase.
   */
  public final ProjectSettingsHelper getSettingsHelper() {
    return getSettingsUseCase();
  }

  /**
   * Because the check lives only in getSettingsUseCase, a change there covers all four settings
   * aliases.
   */
  public final ProjectSettingsHelper getProjectSettingsHelper() {
    return getSettingsUseCase();
  }

  public final ProjectSettingsHelper getProjectSettingsUseCase() {
    return getSettingsUseCase();
  }

  public final ProjectSettingsHelper projectSettingsUseCase() {
    return getSettingsUseCase();
  }

  /**
   * Backups are written by the project use case (ProjectBackupManager.backupProject).
   */
  public final ProjectBackupManager backupUseCase() {
    return getProjectUseCase();
  }

  /**
   * The method and the field share the name projectUseCase, which Java allows; both this method
   * and backupUseCase forward to getProjectUseCase.
   */
  public final ProjectBackupManager projectUseCase() {
    return getProjectUseCase();
  }

  /**
   * Cleanup after a transfer sanitizes the project in place.
   */
  public final ProjectCleaner getCleanupUseCase() {
    // Returns the app.project.clean.ProjectCleaner held in sanitizeProjectUseCase.
    return getSanitizeProjectUseCase();
  }

  /**
   * Removal of a failed import deletes the project file (deleteProjectFile).
   */
  public final app.project.repair.ProjectCleaner getRemovalUseCase() {
    // Returns the app.project.repair.ProjectCleaner held in desanitizeProjectUseCase, a different
    // type from the one getCleanupUseCase returns.
    return getDesanitizeProjectUseCase();
  }
}
