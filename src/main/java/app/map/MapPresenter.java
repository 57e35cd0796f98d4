package app.map;

/**
 * The map fragment's presenter. It is attached to the fragment once the map is ready, and then
 * loads the project's layers onto it.
 */
public interface MapPresenter extends MapController {

    /** Starts presenting on the fragment, which must be a MapScreen. */
    void attach(Object fragment);
}
