package com.zenvezo.discovermobile.dal.models

import app.geopackage.query.GeoPackageOpener
import com.google.android.gms.maps.model.Tile
import mil.nga.geopackage.map.tiles.overlay.BoundedOverlay
import mil.nga.geopackage.map.tiles.overlay.GeoPackageOverlayFactory

/**
 * Tile overlay class will be used to show GeoPackage layered tile (image)
 *
 * @param mLoadedProjectName name of the loaded gp package to fetch tiles from
 * @param mLayerName layer name that will be fetched
 * @param mGeoPackageOpener geopackage opener client to fetch all the tiles from
 */
class TileOverlay(private val mLoadedProjectName: String, private val mLayerName: String, private val mGeoPackageOpener: GeoPackageOpener) : BoundedOverlay() {

    /**
     * Each call opens the project's GeoPackage, and use closes it even on the early return, so no
     * handle is kept between tiles.
     */
    override fun hasTileToRetrieve(x: Int, y: Int, zoom: Int): Boolean {
        return mGeoPackageOpener.manager.open(mLoadedProjectName).use { gp ->
            return mGeoPackageOpener.createTileRetriever(mLayerName,gp).hasTile(x,y,zoom)
        }
    }

    override fun retrieveTile(x: Int, y: Int, zoom: Int): Tile? {
        val tile = mGeoPackageOpener.manager.open(mLoadedProjectName).use { gp ->
            mGeoPackageOpener.createTileRetriever(mLayerName,gp).getTile(x,y,zoom)
        }
        // Conversion runs after use has already closed the package.
        return GeoPackageOverlayFactory.getTile(tile)
    }

}
