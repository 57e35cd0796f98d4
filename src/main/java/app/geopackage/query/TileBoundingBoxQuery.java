/*
 * Computes the combined extent of every tile table in a named layer. It reads each table's tile
 * matrix set bounding box and unions them. The result is null when the layer has no tile tables or
 * none of them has a box.
 */
package app.geopackage.query;

import java.util.Collection;

import app.geopackage.mapping.schema.TileDefinition;
import app.map.util.MapDomainUtils;
import mil.nga.geopackage.BoundingBox;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.tiles.TileBoundingBoxUtils;
import mil.nga.geopackage.tiles.matrixset.TileMatrixSetDao;

public final class TileBoundingBoxQuery implements GeoPackageFunction<BoundingBox> {

    public final GeoPackageLayers layers;
    public final String layerName;

    @Override
    public final BoundingBox apply(GeoPackage geoPackage) {
        BoundingBox accurateBox = null;
        Collection<TileDefinition> tileDefinitions =
            layers.layerConfig.layers.get(layerName).getTiles();

        if (!tileDefinitions.isEmpty()) {
            TileMatrixSetDao tileMatrixSetDao = geoPackage.getTileMatrixSetDao();
            for (TileDefinition definition : tileDefinitions) {
                BoundingBox box =
                    MapDomainUtils.getTileMatrixSetBoundingBox(tileMatrixSetDao, definition.tableName);
                // Tables without a box are skipped. For example, x ranges 0 to 10 and 5 to 20
                // union to 0 to 20.
                if (box != null) {
                    if (accurateBox != null) {
                        accurateBox = TileBoundingBoxUtils.union(accurateBox, box);
                    } else {
                        accurateBox = box;
                    }
                }
            }
        }
        return accurateBox;
    }

    public TileBoundingBoxQuery(GeoPackageLayers layers, String layerName) {
        this.layers = layers;
        this.layerName = layerName;
    }
}
