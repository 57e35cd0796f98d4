package app.map.pathdraw;

import app.location.model.GpsLocation;
import app.navigation.NavigationListener;

/**
 * The location starts null and is only set from outside; the owner is fixed at construction.
 */
public final class PathDrawListener implements NavigationListener {
    public GpsLocation location;
    public final NavigationPanelBinder owner;

    public PathDrawListener(NavigationPanelBinder owner) {
        this.owner = owner;
    }

    /**
     * Keeps the fix and draws the route from it on the map. The map's bottom padding reaches up to
     * anchorTop, the navigation panel's top edge on screen, so the route stays above the panel.
     */
    public void showNavigationArrow(int anchorTop, GpsLocation location) {
        this.location = location;
        PathDrawHost host = owner.getHost();
        if (host == null) {
            return;
        }
        com.zenvezo.discovermobile.map.MapFragment mapFragment = ((com.zenvezo.discovermobile.activities.main.MainActivity) host).mMapFragment;
        android.view.View mapView = mapFragment.getView();
        if (mapView != null && anchorTop > 0) {
            android.graphics.Rect mapRect = new android.graphics.Rect();
            mapView.getGlobalVisibleRect(mapRect);
            mapFragment.setMapPadding(0, 0, 0, Math.max(0, mapRect.bottom - anchorTop));
        }
        app.map.route.RouteOverlay route = mapFragment.mapDrawController.routeOverlay;
        if (route != null) {
            route.updateRoute(new com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude));
        }
    }
}
