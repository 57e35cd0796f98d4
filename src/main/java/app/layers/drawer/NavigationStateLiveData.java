package app.layers.drawer;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the currently visible width of the navigation drawer in pixels.
 */
public final class NavigationStateLiveData extends MutableLiveData<Integer> {
    /**
     * The single shared instance; NavigationDrawerToggle posts the drawer's visible width here.
     */
    public static final NavigationStateLiveData instance = new NavigationStateLiveData();
}
