package app.polygon.entries;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.location.gps.MainView;
import app.layers.layerlist.LayersSelectorFragment;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.Objects;

import o1.m.a.a;
import o1.m.a.d;
import o1.m.a.d0;

import w1.l.c.i;

/**
 * Handles the copy button on plain polygon entries by opening a layer selector for the
 * "geofence_clipped" layer.
 */
public final class CopyButtonClickListener implements View.OnClickListener {
    public final PolygonDataEntriesFragment fragment;

    @Override
    public final void onClick(View view) {
        PolygonDataEntriesPresenterImpl polygonDataEntriesPresenterImpl =
            (PolygonDataEntriesPresenterImpl) this.fragment.presenter;
        // The presenter must be set before the button is clicked; a null presenter never reaches
        // the code below.
        if (polygonDataEntriesPresenterImpl == null) {
            i.k("polygonDataEntriesPresenter");
            throw null;
        }
        PolygonDataEntriesView view1 = polygonDataEntriesPresenterImpl.getView();
        polygonDataEntriesPresenterImpl.serviceContainer.trackModule.c();
        // The cast assumes the presenter's view is always a PolygonDataEntriesFragment.
        PolygonDataEntriesFragment fragment = (PolygonDataEntriesFragment) view1;
        Objects.requireNonNull(fragment);
        i.f("geofence_clipped", "geofenceLayerName");
        MainView mainView = fragment.actionsListener;
        // actionsListener is cleared in p0, so a click after that does nothing.
        if (mainView != null) {
            MainActivity mainActivity = (MainActivity) mainView;
            i.f(fragment, "polygonParentActionsListener");
            i.f("geofence_clipped", "geofenceLayerName");
            // The fragment is stored on the activity before the selector is built and committed.
            mainActivity.layerRenderer = fragment;
            d layersSelectorFragment =
                new LayersSelectorFragment(mainActivity, "geofence_clipped");
            d0 supportFragmentManager = mainActivity.m();
            a beginTransaction = new a(supportFragmentManager);
            i.b(beginTransaction, "supportFragmentManager.beginTransaction()");
            // Looks up any fragment already registered under the same tag string that the selector
            // is added with below.
            Fragment fragment2 =
                mainActivity.m().G(mainActivity.getString(2131689793));
            if (fragment2 != null) {
                beginTransaction.p(fragment2);
            }
            beginTransaction.c(null);
            String string = mainActivity.getString(2131689793);
            layersSelectorFragment.q0 = false;
            layersSelectorFragment.r0 = true;
            beginTransaction.i(0, layersSelectorFragment, string, 1);
            layersSelectorFragment.p0_2 = false;
            layersSelectorFragment.m0 = beginTransaction.e();
        }
    }

    public CopyButtonClickListener(PolygonDataEntriesFragment polygonDataEntriesFragment) {
        this.fragment = polygonDataEntriesFragment;
    }
}
