/*
 * Marker click handler that runs the shared MarkerAnimationState action once while it is marked
 * active.
 */
package app.map;

import com.google.android.gms.maps.model.Marker;

import app.map.drawn.MarkerAction;

public final class MarkerInfoWindowListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

    @Override
    public boolean onMarkerClick(Marker marker) {

        MarkerAction action = MarkerAnimationState.polylineSetter;

        if (action != null && action.active) {
            action.apply();
            action.active = false;

        }

        // Returning true consumes the click, so the map skips its default camera move and info
        // window.
        return true;

    }
}
