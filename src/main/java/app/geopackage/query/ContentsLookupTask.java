/*
 * Returns the bounding box recorded in the contents table for one table, but only when the named
 * layer lists that table among its features. Otherwise it returns null. The layer config, layer
 * name and table name are fixed at construction, and apply checks them against the GeoPackage it
 * is given.
 */
package app.geopackage.query;

import java.util.Iterator;

import app.map.util.MapDomainUtils;
import app.geopackage.mapping.schema.SchemaEntry;
import mil.nga.geopackage.BoundingBox;
import mil.nga.geopackage.GeoPackage;

public final class ContentsLookupTask implements GeoPackageFunction<BoundingBox> {
    public final GeoPackageLayers layers;
    public final String layerName;
    public final String tableName;

    @Override
    public final BoundingBox apply(GeoPackage geoPackage) {
        GeoPackageLayers layers = this.layers;
        String layerName = this.layerName;
        String tableName = this.tableName;
        boolean containsTable = false;
        // This is a linear scan over the layer's feature entries. It stops at the first entry
        // whose table name matches exactly, using case-sensitive equals.
        Iterator iterator = layers.layerConfig.layers.get(layerName).getFeatures().iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (((SchemaEntry) iterator.next()).tableName.equals(tableName)) {
                    containsTable = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Null here means the table is not one of this layer's features, not that the table has no
        // extent.
        return containsTable ?
            MapDomainUtils.getContentsBoundingBox(geoPackage.getContentsDao(), tableName) : null;
    }

    public ContentsLookupTask(GeoPackageLayers layers, String layerName, String tableName) {
        this.layers = layers;
        this.layerName = layerName;
        this.tableName = tableName;
    }
}
