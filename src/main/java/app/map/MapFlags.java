package app.map;

public final class MapFlags {
    public GeofenceCallback geofenceCallback;
    public int zoomLevel;
    public boolean flagG;
    public boolean flagF;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    /** Taps pick a feature whose text label is shown. */
    public boolean labelMode;
    /** Taps pick a feature whose info label is shown. */
    public boolean labelSelectMode;
    /** Polygon and polyline taps pick the item to copy into the selected layer. */
    public boolean isGeofenceSelectingClipExtentMode;
    /** Polygon taps add survey polygons to, or drop them from, the geofence selection. */
    public boolean isGeofenceSelectionMode;
    /** Shape taps go to the node editor instead of opening the feature's form. */
    public boolean isDigitiseMode;
    /** A layer selection is waiting to be applied. */
    public boolean selectPending;
    /** A layer deselection is waiting to be applied. */
    public boolean deselectPending;

    /**
     * zoomLevel starts at 5, and all flags start false.
     */
    public MapFlags() {
        zoomLevel = 5;
    }
}
