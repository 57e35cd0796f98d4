/*
 * Bundles the opener, a GeoPackageLayers handler and an OpenerHolder built from that same opener,
 * for the Searchable role.
 */
package app.geopackage.query;

import map.layer.marker.Searchable;

public final class GeoPackageSource implements Searchable {
    public final OpenerHolder tileRetriever;
    public final GeoPackageLayers handler;
    public final GeoPackageOpener opener;

    public GeoPackageSource(GeoPackageOpener geoPackageOpener, GeoPackageLayers geoPackageHandler) {
        this.opener = geoPackageOpener;
        this.handler = geoPackageHandler;
        this.tileRetriever = new OpenerHolder(geoPackageOpener);
    }
}
