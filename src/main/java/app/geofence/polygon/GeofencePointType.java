/*
 * Two polygon point kinds, each carrying a fixed sign: INNER is -1 and OUTER is +1.
 */
package app.geofence.polygon;

public enum GeofencePointType {
    INNER(-1), OUTER(1);

    public final int direction;

    GeofencePointType(int direction) {
        this.direction = direction;
    }
}
