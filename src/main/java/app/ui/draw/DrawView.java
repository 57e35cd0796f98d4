/*
 * Receives a geofence listener and integer draw-state changes to react to.
 */
package app.ui.draw;

import app.map.GeofenceListener;

public interface DrawView {

    void setDrawListener(GeofenceListener listener);

    void setDrawState(int newState);
}
