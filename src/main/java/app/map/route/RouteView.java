package app.map.route;

/**
 * Marker interface with no methods; RoutePresenter holds its view as this type.
 */
public interface RouteView {
}
