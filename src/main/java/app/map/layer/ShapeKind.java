/*
 * Enumerates five shape categories: point, line, polygon, geofence and unknown.
 */
package app.map.layer;

public enum ShapeKind {
    POINT,
    LINE,
    POLYGON,
    GEOFENCE,
    UNKNOWN
}
