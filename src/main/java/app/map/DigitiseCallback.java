/*
 * Callback contract that reports an updated item with nodes, a dismissal, or a selected marker.
 */
package app.map;

import app.map.drawn.UpdatedItemWithNodes;

import com.google.android.gms.maps.model.Marker;

public interface DigitiseCallback {
    void onResult(UpdatedItemWithNodes<?> result);

    void onDismissed();

    void onMarkerSelected(Marker marker);
}
