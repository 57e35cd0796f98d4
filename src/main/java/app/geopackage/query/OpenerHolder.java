/*
 * Immutable holder for a single GeoPackageOpener reference.
 */
package app.geopackage.query;

public final class OpenerHolder {

  public final GeoPackageOpener opener;

  public OpenerHolder(final GeoPackageOpener geoPackageOpener) {
    opener = geoPackageOpener;
  }

}
