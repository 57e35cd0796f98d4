package app.photo.layer;

import app.geopackage.layers.RowValueWriter;
import javax.inject.Provider;

/**
 * Creates a new LayerRowParams on every get(), with one provider call per field: repository from
 * repositoryProvider and layerMedia from layerMediaProvider. The result is returned as Object.
 */
public final class LayerRowParamsFactory implements Provider<Object> {

  public final Provider<RowValueWriter> repositoryProvider;
  public final Provider<PhotoNameResolver> layerMediaProvider;

  public LayerRowParamsFactory(Provider<RowValueWriter> repositoryProvider,
      Provider<PhotoNameResolver> layerMediaProvider) {
    this.repositoryProvider = repositoryProvider;
    this.layerMediaProvider = layerMediaProvider;
  }

  @Override
  public Object get() {
    LayerRowParams result = new LayerRowParams();
    result.repository = this.repositoryProvider.get();
    result.layerMedia = this.layerMediaProvider.get();
    return result;
  }
}
