/*
 * Shows a path's data entries on the line entries screen, using the PathDataEntriesView in
 * pathDataEntriesPresenter as presenter. getPresenter2 and getPicklistHost both return that
 * presenter, and getPresenter throws until it is set. Views found by id are cached per view, and
 * the cache is emptied in onDestroyView.
 */
package app.pathdata.entries;

import android.view.View;

import java.util.HashMap;

import app.ui.lorvinia.ExpanderActions;
import app.dataentry.base.PicklistHost;
import app.map.lineentries.LineDataEntriesFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment showing the data entries of a path.
 */
public final class PathDataEntriesFragment extends LineDataEntriesFragment {

    public HashMap _$_findViewCache;

    public PathDataEntriesView pathDataEntriesPresenter;

    @Override
    public View findCachedViewById(int i) {
        View createItemView;
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cache hit returns at once. A miss searches the root view and returns null, caching
        // nothing, before the view exists or after it is gone.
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
    public boolean isReadOnly() {
        // True once a presenter has been set.
        return this.pathDataEntriesPresenter != null;
    }

    @Override
    public PathDataEntriesView getPresenter() {
        PathDataEntriesView presenter = this.pathDataEntriesPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pathDataEntriesPresenter");
            throw null;
        }
        return presenter;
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
        // Clearing after super drops views of the destroyed layout.
        onViewCleared();
    }
}
