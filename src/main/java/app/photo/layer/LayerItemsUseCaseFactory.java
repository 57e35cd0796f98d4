/*
 * Creates a new LayerItemsUseCase on every get() and fills its repository and cache fields from
 * the two providers. reseedLayerItems throws if the repository field is left unset.
 */
package app.photo.layer;

import model.marker.Tagged;
import app.layer.spi.LayerItemSpec;
import javax.inject.Provider;

public final class LayerItemsUseCaseFactory implements Provider<Object> {

  public final Provider<LayerItemSpec> layerItemsRepositoryProvider;
  public final Provider<Tagged> layerItemsCacheProvider;

  public LayerItemsUseCaseFactory(Provider<LayerItemSpec> layerItemsRepositoryProvider,
      Provider<Tagged> layerItemsCacheProvider) {
    this.layerItemsRepositoryProvider = layerItemsRepositoryProvider;
    this.layerItemsCacheProvider = layerItemsCacheProvider;
  }

  @Override
  public Object get() {
    LayerItemsUseCase result = new LayerItemsUseCase();
    result.layerItemsRepository = this.layerItemsRepositoryProvider.get();
    result.layerItemsCache = this.layerItemsCacheProvider.get();
    return result;
  }
}
