package app.photo.layer;

import app.geopackage.layers.RowValueWriter;
import javax.inject.Provider;

/**
 * Creates a new LayerMediaHolder on every get(), with one provider call per field.
 * layerItemRepository comes from layerRepositoryProvider, photoUseCase from mediaParamsProvider
 * and audioUseCase from audioUseCaseProvider, and the holder is returned as Object.
 */
public final class LayerMediaHolderFactory implements Provider<Object> {

  public final Provider<RowValueWriter> layerRepositoryProvider;
  public final Provider<PhotoNameResolver> mediaParamsProvider;
  public final Provider<AudioLayerMediaUseCase> audioUseCaseProvider;

  public LayerMediaHolderFactory(Provider<RowValueWriter> layerRepositoryProvider,
      Provider<PhotoNameResolver> mediaParamsProvider,
      Provider<AudioLayerMediaUseCase> audioUseCaseProvider) {
    this.layerRepositoryProvider = layerRepositoryProvider;
    this.mediaParamsProvider = mediaParamsProvider;
    this.audioUseCaseProvider = audioUseCaseProvider;
  }

  @Override
  public Object get() {
    LayerMediaHolder result = new LayerMediaHolder();
    result.layerItemRepository = this.layerRepositoryProvider.get();
    result.photoUseCase = this.mediaParamsProvider.get();
    result.audioUseCase = this.audioUseCaseProvider.get();
    return result;
  }
}
