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
}
