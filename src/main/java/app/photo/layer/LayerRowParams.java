/*
 * Field-injected pair of a row writer and a PhotoNameResolver.
 */
package app.photo.layer;

import app.geopackage.layers.RowValueWriter;

public final class LayerRowParams {

  public RowValueWriter repository;
  public PhotoNameResolver layerMedia;
}
