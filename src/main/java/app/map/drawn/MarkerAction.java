/*
 * Base for operations on a map marker that run when apply is called. It records the marker, a
 * layer name, a timestamp and a note, and only the note may be null.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

public abstract class MarkerAction {
    /**
     * Not final, so the target marker can be replaced after construction.
     */
    public Marker marker;
    public final String layerName;
    public final long timestamp;
    public final String note;

    public MarkerAction(final Marker marker, final String layerName, final long timestamp, final String note) {
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
        this.marker = marker;
        this.layerName = layerName;
        this.timestamp = timestamp;
        this.note = note;
    }

    public abstract void apply();

    public boolean active;
}
