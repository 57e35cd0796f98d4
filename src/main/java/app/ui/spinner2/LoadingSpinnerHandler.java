/*
 * A reference-counted loading spinner shown over the main activity. show adds to the count, puts a
 * new SpinnerFragment in the spinner container and hides the map controls. release takes one off
 * and calls hide once the count reaches zero. hide removes the fragment, restores the controls and
 * resets the state. The instance used elsewhere comes from lazyInstance, which
 * SpinnerHandlerFactory fills with SpinnerHandlerCompanion.handler.
 */
package app.ui.spinner2;

import android.view.View;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingSpinnerHandler {
    public static final SpinnerHandlerHolder holder = new SpinnerHandlerHolder(null);
    /**
     * Computed on the first getValue through SpinnerHandlerFactory; later reads return the same
     * object.
     */
    public static final kotlin.Lazy lazyInstance;
    /**
     * Cast to MainActivity for UI work. While it is null, show and hide only update count and
     * visible.
     */
    public SpinnerHost host;
    /**
     * Pending show requests: raised by show's amount, lowered by one per release and zeroed by
     * hide.
     */
    public int count;
    public boolean visible;

    static {
        SpinnerHandlerFactory factory = SpinnerHandlerFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(factory, "initializer");
        lazyInstance = kotlin.LazyKt.lazy(factory);
    }

    public LoadingSpinnerHandler(DefaultConstructorMarker marker) {}

    /**
     * Each call replaces whatever is in the spinner container with a new fragment. For example,
     * show(2) then show(1) leaves count at 3 with one spinner on screen.
     */
    public final void show(int amount) {
        this.visible = true;
        synchronized (this) {
            this.count += amount;
        }

        if (this.visible) {
            SpinnerHost currentHost = this.host;
            if (currentHost != null) {
                MainActivity activity = (MainActivity) currentHost;
                SpinnerFragment spinner = activity.loadingSpinnerState = new SpinnerFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.spinner_layout, spinner, null);
                // commitAllowingStateLoss lets the change go through even after the activity has
                // saved its state.
                transaction.commitAllowingStateLoss();
                MapFragment mapFragment = activity.mMapFragment;
                if (mapFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                    throw null;
                }

                // hide sets the controls back to View.VISIBLE.
                mapFragment.setViewVisibility(mapFragment.controlsView, View.GONE);
            }
        }
    }

    public final void release() {
        // For example, count 2 goes to 1 and the spinner stays; the next release goes to 0 and
        // hide runs. At 0, max keeps the count at 0 and hide runs again.
        synchronized (this) {
            this.count = Math.max(this.count - 1, 0);
            if (this.count < 1) {
                this.hide();
            }

        }
    }

    /**
     * Resetting count to 0 drops every pending show, so a direct call closes the spinner whatever
     * the count is.
     */
    public final void hide() {
        SpinnerHost currentHost = this.host;
        if (currentHost != null) {
            MainActivity activity = (MainActivity) currentHost;
            SpinnerFragment spinner = activity.loadingSpinnerState;
            if (spinner != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(spinner);
                transaction.commitAllowingStateLoss();
            }

            // The field is cleared even when no spinner was stored, so the next show starts fresh.
            activity.loadingSpinnerState = null;
            MapFragment mapFragment = activity.mMapFragment;
            if (mapFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }

            mapFragment.setViewVisibility(mapFragment.controlsView, View.VISIBLE);
        }

        this.visible = false;
        this.count = 0;
    }
}
