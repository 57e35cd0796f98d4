/*
 * Callback for a map marker that has been moved or newly inserted.
 */
package app.map;

import com.google.android.gms.maps.model.Marker;

public interface MarkerEventListener {
    void onMarkerMoved(Marker marker);

    void onMarkerInserted(Marker marker);
}
