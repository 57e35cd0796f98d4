/*
 * Opens a PlaceholderFragment through the shared expander manager with a SharedFragmentListener as
 * its slide callback; attachFragment throws UninitializedPropertyAccessException unless
 * sharedFragmentController was set first.
 */
package app.location.fragment;

import app.lorvinia.controller.ExpanderManager;
import app.lorvinia.gpsaverage.PlaceholderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentAttacher {
    public ExpanderManager sharedFragmentController;

    public final void attachFragment() {

        if (this.sharedFragmentController != null) {
            this.sharedFragmentController.openFragmentWithCallback(new PlaceholderFragment(), new SharedFragmentListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedFragmentController");
            throw null;
        }
    }
}
