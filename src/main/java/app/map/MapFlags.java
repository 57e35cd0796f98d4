package app.map;

public final class MapFlags {
    public GeofenceCallback geofenceCallback;
    public int zoomLevel;
    public boolean flagG;
    public boolean flagF;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;

    /**
     * zoomLevel starts at 5, and all flags start false.
     */
    public MapFlags() {
        zoomLevel = 5;
    }
}
