/*
 * When a line-display panel slides open, gives it a SelectionCallback for the stored layer as its
 * item-action listener, then calls hideFabs and setLineLengthListener on the main activity. The
 * controller's activity is read again before each activity call, and a null activity skips that
 * call while the item-action listener is still set.
 */
package app.location.controller;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.location.map.ActivityRef;
import app.map.linedisplay.BaseLineDisplayFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderFragmentBase.SlideListener;

import kotlin.jvm.internal.Intrinsics;

public final class ExpanderLocationListener implements SlideListener {
    public final String layerName;
    public final LocationServiceController controller;

    public ExpanderLocationListener(LocationServiceController controller, String layerNAme) {
        // Rejects a null layer name up front, so the SelectionCallback built on each slide always
        // gets a name.
        Intrinsics.checkParameterIsNotNull(layerNAme, "name");
        this.controller = controller;
        this.layerName = layerNAme;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        BaseLineDisplayFragment baseLineDisplayFragment = (BaseLineDisplayFragment) fragment;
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

    }
}
