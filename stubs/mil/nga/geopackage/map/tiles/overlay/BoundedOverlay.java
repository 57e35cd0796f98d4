/*
 * Stand-in for mil.nga.geopackage.map.tiles.overlay.BoundedOverlay of NGA's
 * geopackage-android-map, which the registry does not serve in a version that works with
 * geopackage-android 6. Written from this project's callers: a Google Maps tile provider that asks
 * its subclass whether it has a tile before retrieving it.
 */
package mil.nga.geopackage.map.tiles.overlay;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

public abstract class BoundedOverlay implements TileProvider {

    @Override
    public Tile getTile(int x, int y, int zoom) {
        if (!hasTileToRetrieve(x, y, zoom)) {
            return TileProvider.NO_TILE;
        }
        return retrieveTile(x, y, zoom);
    }

    public abstract boolean hasTileToRetrieve(int x, int y, int zoom);

    public abstract Tile retrieveTile(int x, int y, int zoom);
}
