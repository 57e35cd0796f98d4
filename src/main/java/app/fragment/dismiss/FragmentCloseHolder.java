/*
 * Listener for the location search fragment that bundles the closer used to dismiss it with the
 * current data points and a presenter holder, all fixed at construction.
 */
package app.fragment.dismiss;

import java.util.List;

import app.location.gps.PresenterHolder;
import app.location.search.LocationSearchFragment;
import app.location.search.LocationSearchHost;

public final class FragmentCloseHolder implements LocationSearchFragment.LocationSearchFragmentListener {
    public final FragmentCloser closer;
    public final List<?> points;
    public final PresenterHolder renderer;

    public FragmentCloseHolder(FragmentCloser closer, LocationSearchHost host, List<?> currentDataPoints, PresenterHolder renderer) {
        this.closer = closer;
        this.points = currentDataPoints;
        this.renderer = renderer;
    }
}
