/*
 * Supplies the plane tool's layout and finds its compass dial, dip dial and padlock button for
 * AbstractToolFragment. Every lookup goes through findCachedView, which keeps findViewById results
 * in viewCache by id. onToolResumed and onDestroyView empty that cache, so views from an old view
 * hierarchy are not handed back.
 */
package app.tool.fragment;

import android.view.View;
import android.widget.ImageButton;

import com.zenvezo.discovermobile.structuretools.R;
import com.zenvezo.discovermobile.structuretools.tools.dip.PlaneDipLayout;
import com.zenvezo.discovermobile.structuretools.tools.strike.PlaneStrikeLayout;

import java.util.HashMap;

import app.tools.fragment.AbstractToolFragment;
import app.compass.ui.CompassView;
import app.tool.view.dial.DipDialView;

public final class PlaneToolFragment extends AbstractToolFragment {

    public HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rhr_plane_tool;
    }

    @Override
    public CompassView getCompassLayout() {
        // The view at compass_layout must be a PlaneStrikeLayout or this cast throws; a null
        // lookup passes through as null.
        PlaneStrikeLayout compassLayout = (PlaneStrikeLayout) findCachedView(R.id.compass_layout);
        return compassLayout;
    }

    @Override
    public DipDialView getDipLayout() {
        PlaneDipLayout dipLayout = (PlaneDipLayout) findCachedView(R.id.dip_plane_layout);
        return dipLayout;
    }

    @Override
    public ImageButton getPadlockButton() {
        ImageButton padlock = (ImageButton) findCachedView(R.id.padlock);
        return padlock;
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        if (view == null) {
            View fragmentView = getView();
            // There is no root before the view is created or after it is destroyed; in that case
            // null is returned and nothing is cached.
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(resId);
            // A missing id caches null, which get later reads as a miss, so that id is looked up
            // again on every call.
            viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public void onToolResumed() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so that the cached views of the destroyed hierarchy
        // are released.
        onToolResumed();
    }
}
