/*
 * Click handler for the polygon entries copy button that opens a layer selector on the clipped
 * geofence layer. At click time it reads the fragment's presenter, which must be the
 * implementation class and must be set. It then goes through the fragment's actionsListener, which
 * is assumed to be the main activity. It registers the fragment as the activity's layer renderer
 * and shows the selector in a transaction that first removes any selector already shown under the
 * same tag.
 */
package app.polygon.entries;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.location.gps.MainView;
import app.layers.layerlist.LayersSelectorFragment;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.Objects;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class CopyButtonClickListener implements View.OnClickListener {
    /**
     * Fragment whose presenter and actionsListener are read on each click, not captured when the
     * listener is built.
     */
    public final PolygonDataEntriesFragment fragment;

    @Override
    public final void onClick(View view) {
        // The cast assumes the implementation class, because serviceContainer exists only there.
        PolygonDataEntriesPresenterImpl polygonDataEntriesPresenterImpl =
            (PolygonDataEntriesPresenterImpl) this.fragment.presenter;
        if (polygonDataEntriesPresenterImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonDataEntriesPresenter");
            throw null;
        }
        PolygonDataEntriesView view1 = polygonDataEntriesPresenterImpl.getView();
        polygonDataEntriesPresenterImpl.serviceContainer.geofenceRepository.getClippedTag();
        PolygonDataEntriesFragment fragment = (PolygonDataEntriesFragment) view1;
        Objects.requireNonNull(fragment);
        Intrinsics.checkParameterIsNotNull("geofence_clipped", "geofenceLayerName");
        MainView mainView = fragment.actionsListener;
        // actionsListener is set to null in the fragment's onPause, so a click while the fragment
        // is paused does nothing.
        if (mainView != null) {
            MainActivity mainActivity = (MainActivity) mainView;
            Intrinsics.checkParameterIsNotNull(fragment, "polygonParentActionsListener");
            Intrinsics.checkParameterIsNotNull("geofence_clipped", "geofenceLayerName");
            // The fragment becomes the activity's layer renderer before the selector opens.
            mainActivity.layerRenderer = fragment;
            DialogFragment layersSelectorFragment =
                new LayersSelectorFragment(mainActivity, "geofence_clipped");
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(beginTransaction, "supportFragmentManager.beginTransaction()");
            Fragment fragment2 =
                mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.getString(R.string.layers_selector_tag));
            // Removing a selector already shown under the same tag, in the same transaction,
            // leaves only one on screen.
            if (fragment2 != null) {
                beginTransaction.remove(fragment2);
            }
            // Putting the transaction on the back stack means popping it removes the selector
            // again.
            beginTransaction.addToBackStack(null);
            String string = mainActivity.getString(R.string.layers_selector_tag);
            layersSelectorFragment.show(beginTransaction, string);
        }
    }

    public CopyButtonClickListener(PolygonDataEntriesFragment polygonDataEntriesFragment) {
        this.fragment = polygonDataEntriesFragment;
    }
}
