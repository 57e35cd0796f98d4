/*
 * Tracks the location search fragment and the main view hosting it, reports whether that fragment
 * is showing, and tears it down. closeFragment removes the fragment with animations, then restores
 * the drawer, map, marker info and toolbar on the hosting activity. It always clears the fragment
 * field, so afterwards isFragmentShowing returns false until a new fragment is assigned.
 */
package app.fragment.dismiss;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.location.gps.DrawerResetRunnable;
import app.location.gps.MainView;
import app.location.search.LocationSearchFragment;
import com.zenvezo.discovermobile.R;

public final class FragmentCloser {
    /**
     * Null means no search fragment is tracked; closeFragment resets it to null.
     */
    public LocationSearchFragment fragment;
    /**
     * Must be a MainActivity at runtime, because closeFragment casts it.
     */
    public MainView activity;

    /**
     * True when the fragment is added to its activity, or, if not added, when it still reports
     * itself visible; false when no fragment is tracked.
     */
    public final boolean isFragmentShowing() {
        LocationSearchFragment fragment;
        if (this.fragment == null) {
            return false;
        }
        fragment = this.fragment;
        if (fragment == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (!fragment.isAdded()) {
            fragment = this.fragment;
            if (fragment == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (!fragment.isVisible()) {
                return false;
            }
        }
        return true;
    }

    public final void closeFragment() {
        if (this.fragment != null) {
            if (this.activity != null) {
                FragmentActivity fragmentActivity = (MainActivity) this.activity;
                Intrinsics.checkParameterIsNotNull(this.fragment, "fragment");
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                // removes the fragment in a transaction with custom animations
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Enter and exit use the search panel animations; the pop animations are 0,
                // meaning none.
                transaction.setCustomAnimations(R.anim.search_panel_enter, R.anim.search_panel_exit, 0, 0);
                transaction.remove(this.fragment);
                transaction.commit();
            }
            // runOnUiThread runs the drawer reset at once if already on the UI thread and posts it
            // otherwise; the map reload and marker dismissal follow.
            if (this.activity != null) {
                ((MainActivity) this.activity).runOnUiThread(new DrawerResetRunnable((MainActivity) this.activity));
            }
            if (this.activity != null) {
                ((MainActivity) this.activity).reloadMap();
            }
            if (this.activity != null) {
                ((MainActivity) this.activity).dismissMarkerInfo();
            }
            // Only when the toggle state is 0 does the toolbar slide from the drawer width back to
            // 0.
            if (!(this.activity == null || ((MainActivity) this.activity).getToggleState() != 0 || this.activity == null)) {
                MainActivity activity = (MainActivity) this.activity;
                activity.animateToolbar(activity.drawerWidth, 0);
            }
        }
        // Cleared even when no fragment was set, so a second call does nothing but this
        // assignment.
        this.fragment = null;
    }
}
