package app.map;

/**
 * The map screen a {@link MapDrawController} draws on: the map fragment.
 */
public interface MapScreen extends MapDisplay, GeofenceItem {
}
