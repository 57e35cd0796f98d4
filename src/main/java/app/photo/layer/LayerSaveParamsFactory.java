package app.photo.layer;

import app.geopackage.layers.RowValueWriter;
import v1.a.a;

/**
 * Builds a new LayerSaveParams per get(), calling each of the three providers once in field order.
 */
public final class LayerSaveParamsFactory implements a<Object> {

  public final a<RowValueWriter> layerRepositoryProvider;
  public final a<PhotoNameResolver> layerRowParamsProvider;
  public final a<AudioLayerMediaUseCase> mediaParamsProvider;

  /**
   * Providers are stored, not called, here.
   */
  public LayerSaveParamsFactory(a<RowValueWriter> layerRepositoryProvider,
      a<PhotoNameResolver> layerRowParamsProvider, a<AudioLayerMediaUseCase> mediaParamsProvider) {
    this.layerRepositoryProvider = layerRepositoryProvider;
    this.layerRowParamsProvider = layerRowParamsProvider;
    this.mediaParamsProvider = mediaParamsProvider;
  }

  @Override
  public Object get() {
    LayerSaveParams result = new LayerSaveParams();
    result.layerRepository = this.layerRepositoryProvider.get();
    result.layerRowParams = this.layerRowParamsProvider.get();
    result.mediaParams = this.mediaParamsProvider.get();
    return result;
  }
}
