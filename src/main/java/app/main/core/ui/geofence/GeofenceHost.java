/*
 * Empty type for the selector's host; each caller casts it to MainActivity before calling it.
 */
package app.main.core.ui.geofence;

public interface GeofenceHost {
}
