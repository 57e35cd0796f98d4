/*
 * Holds the GPS marker and its state in static fields that GpsLocationReceiver also writes.
 * drawMarker() adds a flat marker the first time and afterwards animates and rotates the existing
 * one toward lastLocation. updateMarker() redraws only when active, not following, and the marker
 * is missing or out of place. stop() removes the marker, tells the view, and clears the callback.
 */
package app.map;

import app.map.state.SelectionCallback;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Objects;

public final class GpsMarkerController {
    public static final GpsMarkerController INSTANCE = new GpsMarkerController();
    /**
     * Every use casts this to MapDrawController and reads its view as a MapFragment, so a
     * SelectionCallback of another class would throw ClassCastException here.
     */
    public static SelectionCallback callback;
    public static Marker marker;
    /**
     * Starts at (0, 0), so the first real fix almost always differs and triggers a draw.
     */
    public static LatLng lastLocation = new LatLng(0.0D, 0.0D);
    public static boolean active;
    public static boolean following;

    /**
     * Nothing happens unless active is true and following is false. An existing marker already at
     * lastLocation is also left alone.
     */
    public final void updateMarker() {
        if (active && !following) {
            Marker marker = GpsMarkerController.marker;
            if (marker != null) {
                LatLng markerPosition = lastLocation;
                if (Objects.equals(markerPosition, marker.getPosition())) {
                    return;
                }
            }

            drawMarker();
        }
    }

    public final void stop() {
        // active is cleared first, so a broadcast arriving meanwhile no longer calls drawMarker().
        active = false;
        Marker markerToRemove = marker;
        if (markerToRemove != null) {
            markerToRemove.remove();
        }

        marker = null;

        SelectionCallback selectionCallback = callback;
        if (selectionCallback != null) {
            ((MapFragment) ((MapDrawController) selectionCallback).view).onGpsMarkerHidden();
        }

        callback = null;
    }

    public final void drawMarker() {
        Marker marker = GpsMarkerController.marker;
        Marker drawnMarker = null;
        if (marker == null) {
            SelectionCallback selectionCallback = callback;
            if (selectionCallback != null) {
                LatLng lastLocation = GpsMarkerController.lastLocation;
                MapDrawController controller = (MapDrawController) selectionCallback;
                com.google.android.gms.maps.model.MarkerOptions markerOptions = controller.createMarkerOptions(lastLocation);
                markerOptions.flat(true);
                drawnMarker = ((MapFragment) controller.view).addMarker(markerOptions, R.drawable.marker, R.dimen.gps_marker_size);
                ((MapFragment) controller.view).onGpsMarkerShown();
            }
            // With no callback, marker stays null, so the next fix tries to add it again.
            GpsMarkerController.marker = drawnMarker;
        } else if (marker != null) {
            SelectionCallback selectionCallback = callback;
            if (selectionCallback != null) {
                LatLng lastLocation = GpsMarkerController.lastLocation;
                MapDrawController controller = (MapDrawController) selectionCallback;
                // When the move animation ends, is cancelled or repeats, the listener calls
                // updateMarkerPosition() on the controller.
                RedrawAnimatorListener animatorListener = new RedrawAnimatorListener(controller, null);
                controller.moveAnimator.animateMarker(marker, lastLocation, animatorListener);
            }

            // The rotation's start is the marker position read just after animateMarker() was
            // called, and its end is lastLocation.
            SelectionCallback secondCallback = callback;
            if (secondCallback != null) {
                Marker currentMarker = GpsMarkerController.marker;
                LatLng position = currentMarker.getPosition();
                LatLng lastLocation = GpsMarkerController.lastLocation;
                ((MapDrawController) secondCallback).moveAnimator.rotateMarker(currentMarker, position, lastLocation);
            }
        }
    }
}
