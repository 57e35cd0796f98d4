/*
 * Marker action that closes the marker's info window when applied and leaves the marker on the
 * map; the parameter checks repeat those in MarkerAction.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class HideInfoWindowAction extends MarkerAction {
    public HideInfoWindowAction(final Marker marker, final String layerName, final long timestamp, final String note) {
        super(marker, layerName, timestamp, note);
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    }

    @Override
    public void apply() {
        this.marker.hideInfoWindow();
    }
}
