package app.fragment.dismiss;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import o1.m.a.d0;
import o1.m.a.j;

import app.location.gps.DrawerResetRunnable;
import app.location.gps.MainView;
import app.location.search.LocationSearchFragment;

public final class FragmentCloser {
    public LocationSearchFragment fragment;
    public MainView activity;

    /**
     * False when no fragment is set; otherwise true if either check on the fragment passes. The
     * second check runs only when the first fails.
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
        if (!fragment.R()) {
            fragment = this.fragment;
            if (fragment == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (!fragment.W()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The activity must be a MainActivity or the casts throw. Each activity call is guarded on its
     * own. The fragment reference is cleared even when nothing was set or no activity is attached.
     */
    public final void closeFragment() {
        if (this.fragment != null) {
            if (this.activity != null) {
                j fragmentActivity = (MainActivity) this.activity;
                Intrinsics.checkParameterIsNotNull(this.fragment, "fragment");
                d0 fragmentManager = fragmentActivity.m();
                // removes the fragment in a transaction with custom animations
                o1.m.a.a transaction = new o1.m.a.a(fragmentManager);
                transaction.b_3 = 2130771996;
                transaction.c = 2130771998;
                transaction.d = 0;
                transaction.e = 0;
                transaction.p(this.fragment);
                transaction.e();
            }
            // The drawer reset is posted to the UI thread; the calls after it run on the caller's
            // thread.
            if (this.activity != null) {
                ((MainActivity) this.activity).runOnUiThread(new DrawerResetRunnable((MainActivity) this.activity));
            }
            if (this.activity != null) {
                ((MainActivity) this.activity).reloadMap();
            }
            if (this.activity != null) {
                ((MainActivity) this.activity).dismissMarkerInfo();
            }
            // The toolbar slides from the drawer width back to 0 only while the toggle state is 0.
            if (!(this.activity == null || ((MainActivity) this.activity).getToggleState() != 0 || this.activity == null)) {
                MainActivity activity = (MainActivity) this.activity;
                activity.animateToolbar(activity.drawerWidth, 0);
            }
        }
        this.fragment = null;
    }
}
