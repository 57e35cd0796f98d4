/*
 * Marker action that, when applied, closes the info window first and then removes the marker from
 * the map.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveMarkerAction extends MarkerAction {
    public RemoveMarkerAction(final Marker marker, final String layerName, final long timestamp, final String note) {
        super(marker, layerName, timestamp, note);
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    }

    @Override
    public void apply() {
        this.marker.hideInfoWindow();
        this.marker.remove();
    }
}
