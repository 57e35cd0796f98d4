package app.map;

/**
 * Receives the points digitised by touch on the map ({@link MapDrawController}).
 */
public interface DrawPresenter {
}
