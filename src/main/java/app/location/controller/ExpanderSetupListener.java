/*
 * Does the same slide-open wiring as the location listener (a SelectionCallback for the layer,
 * then hideFabs and setLineLengthListener on the main activity) and then also passes the fragment
 * to attachLineDisplayFragment. Each activity call reads the controller's activity again and is
 * skipped when it is null, so with no activity only the item-action listener is set.
 */
package app.location.controller;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.location.map.ActivityRef;
import app.map.linedisplay.BaseLineDisplayFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderFragmentBase.SlideListener;

import kotlin.jvm.internal.Intrinsics;

public final class ExpanderSetupListener implements SlideListener {
    public final String layerName;
    public final LocationServiceController controller;

    @Override
    public void onSlide(ExpanderFragmentBase expanderFragmentBase) {
        // The cast throws ClassCastException when the slid fragment is not a
        // BaseLineDisplayFragment, before the null check runs.
        BaseLineDisplayFragment baseLineDisplayFragment = (BaseLineDisplayFragment) expanderFragmentBase;
        Intrinsics.checkParameterIsNotNull(baseLineDisplayFragment, "lorviNiaFragment");
        baseLineDisplayFragment.setItemActionListener(new SelectionCallback(controller, layerName));
        ActivityRef container = controller.getActivity();
        if (container != null) {
            ((MainActivity)container).hideFabs();
        }
        container = controller.getActivity();
        if (container != null) {
            ((MainActivity)container).setLineLengthListener(baseLineDisplayFragment);
        }
        container = controller.getActivity();
        if (container != null) {
            ((MainActivity)container).attachLineDisplayFragment(baseLineDisplayFragment);
        }
    }

    public ExpanderSetupListener(LocationServiceController controller, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.controller = controller;
        layerName = name;
    }
}
