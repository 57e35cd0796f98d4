/*
 * Pairs a numeric key with a GeoPackage Google Maps shape; both fields stay mutable.
 */
package map.layer.model.shape;

import mil.nga.geopackage.map.geom.GoogleMapShape;

public class ShapeEntry {

    public long key;
    public GoogleMapShape shape;

    public ShapeEntry(long key, GoogleMapShape s) {
        this.key = key;
        shape = s;
    }
}
