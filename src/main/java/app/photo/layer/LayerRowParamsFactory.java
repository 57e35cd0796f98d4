package app.photo.layer;

import app.geopackage.layers.RowValueWriter;
import v1.a.a;

public final class LayerRowParamsFactory implements a<Object> {

  public final a<RowValueWriter> repositoryProvider;
  public final a<PhotoNameResolver> layerMediaProvider;

  public LayerRowParamsFactory(a<RowValueWriter> repositoryProvider,
      a<PhotoNameResolver> layerMediaProvider) {
    this.repositoryProvider = repositoryProvider;
    this.layerMediaProvider = layerMediaProvider;
  }

  /**
   * Each call builds a new LayerRowParams and calls both providers once, repository first.
   */
  @Override
  public Object get() {
    LayerRowParams result = new LayerRowParams();
    result.repository = this.repositoryProvider.get();
    result.layerMedia = this.layerMediaProvider.get();
    return result;
  }
}
