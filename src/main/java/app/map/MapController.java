package app.map;

/**
 * What the map fragment holds as its controller: the object that draws the project's layers and
 * the shapes being digitised on the map ({@link MapDrawController}).
 */
public interface MapController {
}
