/*
 * Builds a new UseCaseHolder on every get() by calling each of its fourteen providers once. Each
 * result goes to the holder field whose name is the provider's name without Provider. Whether two
 * holders share a use case instance depends on how each provider is scoped, which this class does
 * not decide. The holder is returned as Object.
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
import javax.inject.Provider;

public final class UseCaseHolderFactory implements Provider<Object> {

  /**
   * There is one provider per UseCaseHolder field, named after that field. All fourteen element
   * types differ, including the two ProjectCleaner types from different packages.
   */
  public final Provider<ProjectCarrier> mediaUseCaseProvider;
  public final Provider<LayerItemsUseCase> layerItemsUseCaseProvider;
  public final Provider<ProjectSettingsHelper> settingsUseCaseProvider;
  public final Provider<FieldRuleLoader> rulesUseCaseProvider;
  public final Provider<ProjectBox> mediaDataUseCaseProvider;
  public final Provider<LayerSaveParams> layerDataUseCaseProvider;
  public final Provider<LayerMediaHolder> layerSetupUseCaseProvider;
  public final Provider<LayerRowParams> layerMediaUseCaseProvider;
  public final Provider<PhotoNameResolver> layerRowUseCaseProvider;
  public final Provider<AudioLayerMediaUseCase> audioUseCaseProvider;
  public final Provider<ProjectBackupManager> projectUseCaseProvider;
  public final Provider<StreamOpener> inputStreamResolverUseCaseProvider;
  public final Provider<ProjectCleaner> sanitizeProjectUseCaseProvider;
  public final Provider<app.project.repair.ProjectCleaner> desanitizeProjectUseCaseProvider;

  public UseCaseHolderFactory(Provider<ProjectCarrier> mediaUseCaseProvider,
      Provider<LayerItemsUseCase> layerItemsUseCaseProvider,
      Provider<ProjectSettingsHelper> settingsUseCaseProvider, Provider<FieldRuleLoader> rulesUseCaseProvider,
      Provider<ProjectBox> mediaDataUseCaseProvider,
      Provider<LayerSaveParams> layerDataUseCaseProvider,
      Provider<LayerMediaHolder> layerSetupUseCaseProvider,
      Provider<LayerRowParams> layerMediaUseCaseProvider,
      Provider<PhotoNameResolver> layerRowUseCaseProvider,
      Provider<AudioLayerMediaUseCase> audioUseCaseProvider,
      Provider<ProjectBackupManager> projectUseCaseProvider,
      Provider<StreamOpener> inputStreamResolverUseCaseProvider,
      Provider<ProjectCleaner> sanitizeProjectUseCaseProvider,
      Provider<app.project.repair.ProjectCleaner> desanitizeProjectUseCaseProvider) {
    // Because no two parameters share a type, passing providers in the wrong order fails to
    // compile rather than wiring the wrong use case.
    this.mediaUseCaseProvider = mediaUseCaseProvider;
    this.layerItemsUseCaseProvider = layerItemsUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.rulesUseCaseProvider = rulesUseCaseProvider;
    this.mediaDataUseCaseProvider = mediaDataUseCaseProvider;
    this.layerDataUseCaseProvider = layerDataUseCaseProvider;
    this.layerSetupUseCaseProvider = layerSetupUseCaseProvider;
    this.layerMediaUseCaseProvider = layerMediaUseCaseProvider;
    this.layerRowUseCaseProvider = layerRowUseCaseProvider;
    this.audioUseCaseProvider = audioUseCaseProvider;
    this.projectUseCaseProvider = projectUseCaseProvider;
    this.inputStreamResolverUseCaseProvider = inputStreamResolverUseCaseProvider;
    this.sanitizeProjectUseCaseProvider = sanitizeProjectUseCaseProvider;
    this.desanitizeProjectUseCaseProvider = desanitizeProjectUseCaseProvider;
  }

  @Override
  public Object get() {
    // Providers run in field order. If one throws, get() throws and no holder is returned, so this
    // method never hands out a half-filled holder.
    UseCaseHolder result = new UseCaseHolder();
    result.mediaUseCase = this.mediaUseCaseProvider.get();
    result.layerItemsUseCase = this.layerItemsUseCaseProvider.get();
    result.settingsUseCase = this.settingsUseCaseProvider.get();
    result.rulesUseCase = this.rulesUseCaseProvider.get();
    result.mediaDataUseCase = this.mediaDataUseCaseProvider.get();
    result.layerDataUseCase = this.layerDataUseCaseProvider.get();
    result.layerSetupUseCase = this.layerSetupUseCaseProvider.get();
    result.layerMediaUseCase = this.layerMediaUseCaseProvider.get();
    result.layerRowUseCase = this.layerRowUseCaseProvider.get();
    result.audioUseCase = this.audioUseCaseProvider.get();
    result.projectUseCase = this.projectUseCaseProvider.get();
    result.inputStreamResolverUseCase = this.inputStreamResolverUseCaseProvider.get();
    result.sanitizeProjectUseCase = this.sanitizeProjectUseCaseProvider.get();
    // desanitizeProjectUseCase gets the app.project.repair type, while sanitizeProjectUseCase gets
    // the app.project.clean type.
    result.desanitizeProjectUseCase = this.desanitizeProjectUseCaseProvider.get();
    return result;
  }
}
