/*
 * Empty callback interface for geofence handling, declaring no methods.
 */
package app.map;

public interface GeofenceCallback {
}
