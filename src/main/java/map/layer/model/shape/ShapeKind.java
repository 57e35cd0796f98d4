package map.layer.model.shape;

/**
 * Enumerates types of geometry of a shape
 */
public enum ShapeKind {
    /**
     * Coarser than GeometryType2: it has no PATH, and OTHER takes the place of UNDEFINED.
     */
    POINT, LINE, POLYGON, GEOFENCE, OTHER
}
