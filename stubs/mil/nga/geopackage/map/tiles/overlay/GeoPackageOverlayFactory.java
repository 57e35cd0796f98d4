/*
 * Stand-in for mil.nga.geopackage.map.tiles.overlay.GeoPackageOverlayFactory of NGA's
 * geopackage-android-map, which the registry does not serve in a version that works with
 * geopackage-android 6. Written from this project's callers: the conversion of a GeoPackage tile
 * to a Google Maps tile.
 */
package mil.nga.geopackage.map.tiles.overlay;

import com.google.android.gms.maps.model.Tile;

import mil.nga.geopackage.tiles.retriever.GeoPackageTile;

public class GeoPackageOverlayFactory {

    /**
     * The Google Maps tile for a GeoPackage tile; null for none.
     */
    public static Tile getTile(GeoPackageTile geoPackageTile) {
        if (geoPackageTile == null) {
            return null;
        }
        return new Tile(geoPackageTile.getWidth(), geoPackageTile.getHeight(), geoPackageTile.getData());
    }
}
