/*
 * Picklist data-entry fragment for polygon entries. It reaches its presenter through getPresenter,
 * which throws until the presenter field is set. On resume, unless it is the geofence subclass, it
 * asks the presenter implementation whether a clipped geofence exists and loading has finished. If
 * both hold, it shows the copy button inside the save_item layout and wires it to a
 * CopyButtonClickListener. That listener reads actionsListener, which is cleared on pause. Child
 * views are cached by id, and the cache is dropped when the view is destroyed.
 */
package app.polygon.entries;

import android.view.View;
import android.widget.Button;

import app.dataentry.base.PicklistFragment;
import app.dataentry.base.PicklistHost;
import app.location.gps.MainView;
import app.polygon.geofence.GeofencePolygonDataEntriesFragment;
import app.ui.lorvinia.ExpanderActions;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public class PolygonDataEntriesFragment extends PicklistFragment implements PolygonDataEntriesView, PolygonDataEntriesListener {
    public PolygonDataEntriesPresenter presenter;
    /**
     * Read by CopyButtonClickListener to open the layer selector; it is null while paused, which
     * makes the copy click a no-op.
     */
    public MainView actionsListener;
    public HashMap viewCache;

    /**
     * The cache key is the boxed id. It returns null without a root view, and a null search result
     * is retried on the next call.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childAt = (View) this.viewCache.get(resId);
        if (childAt == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            childAt = view.findViewById(resId);
            this.viewCache.put(resId, childAt);
        }
        return childAt;
    }

    /**
     * Both presenter adapters return getPresenter, so they throw in the same way when no presenter
     * is set.
     */
    @Override
    public ExpanderActions getPresenter2() {
        return getPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the listener on pause keeps a copy click from reaching the activity while this
        // fragment is not resumed.
        this.actionsListener = null;
    }

    public PicklistHost getPresenterView() {
        return getPresenter();
    }

    /**
     * The button is shown only when geofenceRepository.hasClippedGeofence() is true and the presenter has loaded. The
     * handler is bound to the fragment the presenter returns, not necessarily this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        // plain polygon entries offer a copy button when the feature is enabled
        if (!(this instanceof GeofencePolygonDataEntriesFragment)) {
            PolygonDataEntriesPresenter polygonDataEntriesPresenter = this.presenter;
            if (polygonDataEntriesPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonDataEntriesPresenter");
                throw null;
            }
            // The cast assumes the implementation class, because only it holds serviceContainer
            // and isLoaded.
            PolygonDataEntriesPresenterImpl polygonDataEntriesPresenterImpl =
                    (PolygonDataEntriesPresenterImpl) polygonDataEntriesPresenter;
            if (polygonDataEntriesPresenterImpl.serviceContainer.geofenceRepository.hasClippedGeofence() && polygonDataEntriesPresenterImpl.isLoaded) {
                PolygonDataEntriesFragment fragment =
                        (PolygonDataEntriesFragment) polygonDataEntriesPresenterImpl.getView();
                // The button is looked up inside the cached save_item layout, so that layout must
                // already be inflated; checkExpressionValueIsNotNull throws if the button is
                // missing.
                Button copyButton =
                        (Button) ((ItemActionsConstraintLayout) fragment.findCachedView(R.id.save_item)).findViewById(R.id.copy_button);
                Intrinsics.checkExpressionValueIsNotNull(copyButton, "copy_button");
                copyButton.setVisibility(View.VISIBLE);
                ((ItemActionsConstraintLayout) fragment.findCachedView(R.id.save_item)).setCopyButtonText(R.string.polygon_copy);
                ((ItemActionsConstraintLayout) fragment.findCachedView(R.id.save_item)).
                        setCopyButtonClickListener(new CopyButtonClickListener(fragment));
            }
        }
    }

    /**
     * Reports read-only whenever a presenter is assigned; the geofence subclass overrides this
     * with its own field.
     */
    @Override
    public boolean isReadOnly() {
        return this.presenter != null;
    }

    @Override
    public PolygonDataEntriesPresenter getPresenter() {
        PolygonDataEntriesPresenter polygonDataEntriesPresenter = this.presenter;
        if (polygonDataEntriesPresenter != null) {
            return polygonDataEntriesPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("polygonDataEntriesPresenter");
        throw null;
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, then the cache is cleared so that no destroyed views
        // remain.
        super.onDestroyView();
        onViewCleared();
    }

    @Override
    public int getEmptyViewId() {
        return R.string.polygon_entries_title;
    }
}
