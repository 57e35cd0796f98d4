/*
 * Slide callback for the placeholder fragment that FragmentAttacher opens; it casts the fragment
 * and checks that it is non-null, and does nothing else.
 */
package app.location.fragment;

import app.lorvinia.gpsaverage.PlaceholderFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderFragmentBase.SlideListener;

import kotlin.jvm.internal.Intrinsics;

public final class SharedFragmentListener implements SlideListener {
    public SharedFragmentListener(FragmentAttacher attacher) {
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        PlaceholderFragment average = (PlaceholderFragment) fragment;
        Intrinsics.checkParameterIsNotNull(average, "lorviNiaFragment");
    }
}
