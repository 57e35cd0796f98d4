/*
 * Returns the tile matrix set bounding box of a tile table, but only when that table is among the
 * tile definitions configured for the named layer; otherwise it returns null.
 */
package app.geopackage.query;

import java.util.Iterator;

import app.geopackage.mapping.schema.SchemaEntry;
import app.geopackage.mapping.schema.TileDefinition;
import app.map.util.MapDomainUtils;
import mil.nga.geopackage.GeoPackage;

public final class TileMatrixSetLookup implements GeoPackageFunction {
    public final GeoPackageLayers manager;
    public final String layerName;
    public final String tileMatrixSet;

    @Override
    public final Object apply(GeoPackage query) {
        GeoPackageLayers layers = this.manager;
        String layer = this.layerName;
        String tableName = this.tileMatrixSet;
        // Each tile definition is read as a SchemaEntry to compare its table name, so an entry of
        // another type throws ClassCastException.
        Iterator<TileDefinition> iterator = layers.layerConfig.layers.get(layer).getTiles().iterator();

        boolean found = false;
        while (iterator.hasNext()) {
            SchemaEntry entry = (SchemaEntry) iterator.next();
            // Table names must match exactly, case included, and the scan stops at the first
            // match.
            if (entry.tableName.equals(tableName)) {
                found = true;
                break;
            }
        }

        // The box comes from the opened GeoPackage's tile matrix set DAO for that table.
        return found ? MapDomainUtils.getTileMatrixSetBoundingBox(query.getTileMatrixSetDao(), tableName) : null;
    }

    public TileMatrixSetLookup(GeoPackageLayers manager, String layerName, String tileMatrixSet) {
        this.manager = manager;
        this.layerName = layerName;
        this.tileMatrixSet = tileMatrixSet;
    }
}
