/*
 * Geofence view contract that adds nothing to the polygon entries view.
 */
package app.polygon.geofence;

import app.polygon.entries.PolygonDataEntriesView;

public interface GeofencePolygonDataEntriesView extends PolygonDataEntriesView {
}
