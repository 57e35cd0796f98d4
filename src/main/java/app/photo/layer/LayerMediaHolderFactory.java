package app.photo.layer;

import app.geopackage.layers.RowValueWriter;
import v1.a.a;

public final class LayerMediaHolderFactory implements a<Object> {

  public final a<RowValueWriter> layerRepositoryProvider;
  public final a<PhotoNameResolver> mediaParamsProvider;
  public final a<AudioLayerMediaUseCase> audioUseCaseProvider;

  public LayerMediaHolderFactory(a<RowValueWriter> layerRepositoryProvider,
      a<PhotoNameResolver> mediaParamsProvider,
      a<AudioLayerMediaUseCase> audioUseCaseProvider) {
    this.layerRepositoryProvider = layerRepositoryProvider;
    this.mediaParamsProvider = mediaParamsProvider;
    this.audioUseCaseProvider = audioUseCaseProvider;
  }

  /**
   * Each call builds a new LayerMediaHolder and calls each of the three providers once, in field
   * order; a provider exception leaves no holder.
   */
  @Override
  public Object get() {
    LayerMediaHolder result = new LayerMediaHolder();
    result.layerRepository = this.layerRepositoryProvider.get();
    result.mediaParams = this.mediaParamsProvider.get();
    result.audioUseCase = this.audioUseCaseProvider.get();
    return result;
  }
}
