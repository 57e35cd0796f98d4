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
import app.project.restore.ProjectDesanitizer;
import settings.store.ProjectSettingsHelper;
import io.stream.StreamOpener;
import v1.a.a;

/**
 * Builds a fresh UseCaseHolder on every get(), holding one provider per holder field and never
 * caching the result.
 */
public final class UseCaseHolderFactory implements a<Object> {

  /**
   * The mediaUseCase field gets a ProjectCarrier and mediaDataUseCase a ProjectBox, so match
   * providers by type, not by name, when adding one.
   */
  public final a<ProjectCarrier> mediaUseCaseProvider;
  public final a<LayerItemsUseCase> layerItemsUseCaseProvider;
  public final a<ProjectSettingsHelper> settingsUseCaseProvider;
  public final a<FieldRuleLoader> rulesUseCaseProvider;
  public final a<ProjectBox> mediaDataUseCaseProvider;
  public final a<LayerSaveParams> layerDataUseCaseProvider;
  public final a<LayerMediaHolder> layerSetupUseCaseProvider;
  public final a<LayerRowParams> layerMediaUseCaseProvider;
  public final a<PhotoNameResolver> layerRowUseCaseProvider;
  public final a<AudioLayerMediaUseCase> audioUseCaseProvider;
  public final a<ProjectBackupManager> projectUseCaseProvider;
  public final a<StreamOpener> inputStreamResolverUseCaseProvider;
  public final a<ProjectCleaner> sanitizeProjectUseCaseProvider;
  public final a<ProjectDesanitizer> desanitizeProjectUseCaseProvider;

  /**
   * Parameters are positional and all have distinct types, so a swapped pair fails to compile;
   * each is stored as given with no null check.
   */
  public UseCaseHolderFactory(a<ProjectCarrier> mediaUseCaseProvider,
      a<LayerItemsUseCase> layerItemsUseCaseProvider,
      a<ProjectSettingsHelper> settingsUseCaseProvider, a<FieldRuleLoader> rulesUseCaseProvider,
      a<ProjectBox> mediaDataUseCaseProvider,
      a<LayerSaveParams> layerDataUseCaseProvider,
      a<LayerMediaHolder> layerSetupUseCaseProvider,
      a<LayerRowParams> layerMediaUseCaseProvider,
      a<PhotoNameResolver> layerRowUseCaseProvider,
      a<AudioLayerMediaUseCase> audioUseCaseProvider,
      a<ProjectBackupManager> projectUseCaseProvider,
      a<StreamOpener> inputStreamResolverUseCaseProvider,
      a<ProjectCleaner> sanitizeProjectUseCaseProvider,
      a<ProjectDesanitizer> desanitizeProjectUseCaseProvider) {
    // Assignments only; no provider is called until get().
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
    // Each provider is called exactly once per call, in field order; an exception from any
    // provider escapes and no holder is returned.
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
    result.desanitizeProjectUseCase = this.desanitizeProjectUseCaseProvider.get();
    return result;
  }
}
