// Stand-in for geopackage-android-map 3.x (mil.nga.geopackage.map.geom), which no registry
// serves: a small replacement written for the members this app calls.
package mil.nga.geopackage.map.geom;

/**
 * What a {@link GoogleMapShape} holds: a LatLng, map options ready to add to the map, or shapes
 * already on the map, each single or multiple, or a collection of shapes.
 */
public enum GoogleMapShapeType {
    LAT_LNG,
    MARKER_OPTIONS,
    POLYLINE_OPTIONS,
    POLYGON_OPTIONS,
    MULTI_LAT_LNG,
    MULTI_POLYLINE_OPTIONS,
    MULTI_POLYGON_OPTIONS,
    MARKER,
    POLYLINE,
    POLYGON,
    MULTI_MARKER,
    MULTI_POLYLINE,
    MULTI_POLYGON,
    COLLECTION
}
