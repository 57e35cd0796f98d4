package app.photo.layer;

import model.marker.Tagged;
import app.layer.spi.LayerItemSpec;
import v1.a.a;

public final class LayerItemsUseCaseFactory implements a<Object> {

  public final a<LayerItemSpec> layerItemsRepositoryProvider;
  public final a<Tagged> layerItemsCacheProvider;

  public LayerItemsUseCaseFactory(a<LayerItemSpec> layerItemsRepositoryProvider,
      a<Tagged> layerItemsCacheProvider) {
    this.layerItemsRepositoryProvider = layerItemsRepositoryProvider;
    this.layerItemsCacheProvider = layerItemsCacheProvider;
  }

  /**
   * Each call returns a new LayerItemsUseCase with both fields taken from their providers, so
   * instances share nothing unless the providers do.
   */
  @Override
  public Object get() {
    LayerItemsUseCase result = new LayerItemsUseCase();
    result.layerItemsRepository = this.layerItemsRepositoryProvider.get();
    result.layerItemsCache = this.layerItemsCacheProvider.get();
    return result;
  }
}
