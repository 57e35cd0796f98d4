/*
 * Geofence presenter contract that adds nothing to the polygon entries presenter.
 */
package app.polygon.geofence;

import app.polygon.entries.PolygonDataEntriesPresenter;

public interface GeofencePolygonDataEntriesPresenter extends PolygonDataEntriesPresenter {
}
