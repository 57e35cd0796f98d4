package app.photo.layer;

import app.geopackage.layers.RowValueWriter;

/**
 * Plain holder filled by LayerSaveParamsFactory; fields are null until set.
 */
public final class LayerSaveParams {

  public RowValueWriter layerRepository;
  public PhotoNameResolver layerRowParams;
  public AudioLayerMediaUseCase mediaParams;
}
