package app.layers.drawer;

import app.livedata.block.d0;

/**
 * Holds the currently visible width of the navigation drawer in pixels.
 */
public final class NavigationStateLiveData extends d0<Integer> {
    /**
     * The single shared instance; NavigationDrawerToggle posts the drawer's visible width here.
     */
    public static final NavigationStateLiveData instance = new NavigationStateLiveData();
}
