/*
 * Lists a point's data entries on a picklist screen driven by the PointDataEntriesPresenter in
 * mPointDataEntriesPresenter. When the presenter is set, setGsaValues passes GSA values straight
 * to it; until then they wait in pendingGsaValues for onViewCreated. Both paths cast the presenter
 * to MarkerDataPresenter, so it must be one. Views found by id are cached, and the cache is
 * emptied in onDestroyView.
 */
package app.map.util;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import app.ui.lorvinia.ExpanderActions;
import app.dataentry.base.PicklistCallback;
import app.dataentry.base.PicklistFragment;
import app.dataentry.base.PicklistHost;
import app.location.model.GpsGsaValues;
import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

/**
 * Fragment for displaying entries for points.
 */
public final class PointDataEntriesFragment extends PicklistFragment implements PicklistCallback {

    /**
     * Maps a view id to the view found under the current root; created on first use and cleared
     * when the view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Not reset after use, so every later onViewCreated applies the same values again.
     */
    public GpsGsaValues pendingGsaValues;

    public PointDataEntriesPresenter mPointDataEntriesPresenter;

    @Override
    public View findCachedViewById(int i) {
        View createItemView;
        // While getView() is null this returns null and caches nothing; an id that is not found is
        // stored as null and looked up again on the next call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            createItemView = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), createItemView);
        } else {
            createItemView = view;
        }
        return createItemView;
    }

    @Override
    public ExpanderActions getPresenter2() {
        return getPresenter();
    }

    public PicklistHost getPicklistHost() {
        return getPresenter();
    }

    @Override
    public int getEmptyViewId() {
        return R.string.point_entries_title;
    }

    @Override
    public boolean isReadOnly() {
        // True once a presenter has been set.
        return this.mPointDataEntriesPresenter != null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GpsGsaValues gpsGsaValues = this.pendingGsaValues;
        // If values are pending but the presenter is still unset, getPresenter throws here.
        if (gpsGsaValues != null) {
            ((MarkerDataPresenter) getPresenter()).applyGsaValues(gpsGsaValues);
        }
    }

    @Override
    public PointDataEntriesPresenter getPresenter() {
        PointDataEntriesPresenter pointDataEntriesPresenter = this.mPointDataEntriesPresenter;
        // Throws the Kotlin uninitialized-property exception instead of returning null; the
        // following throw is never reached.
        if (pointDataEntriesPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPointDataEntriesPresenter");
            throw null;
        }
        return pointDataEntriesPresenter;
    }

    public final void setGsaValues(GpsGsaValues gpsGsaValues) {
        Intrinsics.checkNotNullParameter(gpsGsaValues, "gsaValues");
        if (this.mPointDataEntriesPresenter == null) {
            // Kept until the presenter is available in onViewCreated
            this.pendingGsaValues = gpsGsaValues;
            return;
        }
        ((MarkerDataPresenter) getPresenter()).applyGsaValues(gpsGsaValues);
    }

    @Override
    public void onViewCleared() {
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops views of the destroyed layout, so a recreated view is never
        // given old ones.
        onViewCleared();
    }
}
