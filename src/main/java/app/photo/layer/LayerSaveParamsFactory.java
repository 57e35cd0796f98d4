package app.photo.layer;

import app.geopackage.layers.RowValueWriter;
import javax.inject.Provider;

/**
 * Creates a new LayerSaveParams on every get(), with one provider call per field.
 * layerItemRepository comes from layerRepositoryProvider, photoUseCase from layerRowParamsProvider
 * and audioUseCase from mediaParamsProvider, and the result is returned as Object.
 */
public final class LayerSaveParamsFactory implements Provider<Object> {

  public final Provider<RowValueWriter> layerRepositoryProvider;
  public final Provider<PhotoNameResolver> layerRowParamsProvider;
  public final Provider<AudioLayerMediaUseCase> mediaParamsProvider;

  public LayerSaveParamsFactory(Provider<RowValueWriter> layerRepositoryProvider,
      Provider<PhotoNameResolver> layerRowParamsProvider, Provider<AudioLayerMediaUseCase> mediaParamsProvider) {
    this.layerRepositoryProvider = layerRepositoryProvider;
    this.layerRowParamsProvider = layerRowParamsProvider;
    this.mediaParamsProvider = mediaParamsProvider;
  }

  @Override
  public Object get() {
    LayerSaveParams result = new LayerSaveParams();
    result.layerItemRepository = this.layerRepositoryProvider.get();
    result.photoUseCase = this.layerRowParamsProvider.get();
    result.audioUseCase = this.mediaParamsProvider.get();
    return result;
  }
}
