/*
 * Loads a layer's ItemInfo by passing the layer name and a ProjectInfoLoader bound to this lookup
 * to the opener's openAndApply.
 */
package app.geopackage.query;

import app.models.ItemInfo;

public class LayerLookup {
  public GeoPackageOpener mGeopackageOpener;

  public LayerLookup(GeoPackageOpener opener) {
    mGeopackageOpener = opener;
  }

  public ItemInfo getLayer(String layerName) {
    return mGeopackageOpener.<ItemInfo>openAndApply(layerName, new ProjectInfoLoader(this));
  }
}
