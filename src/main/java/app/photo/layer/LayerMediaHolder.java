/*
 * Field-injected bag of a row writer plus photo and audio media use cases.
 */
package app.photo.layer;

import app.geopackage.layers.RowValueWriter;

public final class LayerMediaHolder {

  public RowValueWriter layerItemRepository;
  public PhotoNameResolver photoUseCase;
  public AudioLayerMediaUseCase audioUseCase;
}
