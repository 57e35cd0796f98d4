/*
 * Drives the map toggle panel: hides it, reports its presenter's animating flag, shows it through
 * the host and attaches a dismiss listener. mapToggle must be assigned before any method runs,
 * since each throws when it is null; setCloseListener also needs closeListener set. When
 * closeListener is a MapToggleCloseListener for this controller, each dismissal re-shows the panel
 * and re-arms the listener.
 */
package app.map.toggle;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderPresenterBase;
import app.map.toggle2.MapToggleFragment;

public final class MapToggleController {
    public MapToggleHost host;
    public MapToggleFragment mapToggle;
    public ExpanderFragmentBase.DismissListener closeListener;

    public final void hideMapToggle() {
        ExpanderFragmentBase mapToggleFragment = this.mapToggle;
        if (mapToggleFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapToggleFragment");
            throw null;
        }
        mapToggleFragment.hideWithAnimation(false);
    }

    public final boolean isMapToggleOn() {
        MapToggleFragment mapToggle = this.mapToggle;
        if (mapToggle != null) {
            // Returns the presenter's isAnimating flag, not a separate on/off state.
            return ((ExpanderPresenterBase) mapToggle.getLorviNiaPresenter()).isAnimating;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapToggleFragment");
        throw null;
    }

    public final void showMapToggle() {
        MapToggleHost host = this.host;
        // With no host the call does nothing, even if mapToggle is null.
        if (host != null) {
            MapToggleFragment mapToggle = this.mapToggle;
            if (mapToggle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapToggleFragment");
                throw null;
            }
            ((MainActivity) host).showExpanderFragment(mapToggle);
        }
    }

    public final void setCloseListener() {
        if (this.mapToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapToggleFragment");
            throw null;
        }
        ExpanderFragmentBase mapToggleFragment = this.mapToggle;
        ExpanderFragmentBase.DismissListener closeMapToggleFragmentListener = this.closeListener;
        // Stored as the fragment's dismissListener; a null listener throws instead.
        if (closeMapToggleFragmentListener != null) {
            Intrinsics.checkParameterIsNotNull(closeMapToggleFragmentListener, "closeListener");
            mapToggleFragment.dismissListener = closeMapToggleFragmentListener;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("closeMapToggleFragmentListener");
            throw null;
        }
    }
}
