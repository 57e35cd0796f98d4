/*
 * Pick list fragment for entering a line's data fields, backed by the presenter held in
 * mLineDataEntriesPresenter. Both presenter getters go through getDataEntryPresenter, which throws
 * while that field is unset. Views found by id are cached for the current view hierarchy and
 * dropped in onDestroyView.
 */
package app.map.lineentries;

import android.view.View;

import java.util.HashMap;

import app.ui.lorvinia.ExpanderActions;
import app.dataentry.base.PicklistCallback;
import app.dataentry.base.PicklistFragment;
import app.dataentry.base.PicklistHost;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public class LineDataEntriesFragment extends PicklistFragment implements PicklistCallback {

    /**
     * Must be assigned before getPresenter or getPresenter2 is called.
     */
    public LineDataEntriesContract mLineDataEntriesPresenter;

    public HashMap findViewCache;

    /**
     * Fills the cache lazily, one id at a time; a lookup made before the view exists returns null
     * without caching anything.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public ExpanderActions getPresenter2() {
        return this.getDataEntryPresenter();
    }

    @Override
    public PicklistHost getPresenter() {
        return this.getDataEntryPresenter();
    }

    @Override
    public boolean isReadOnly() {
        return this.mLineDataEntriesPresenter != null;
    }

    public LineDataEntriesContract getDataEntryPresenter() {
        LineDataEntriesContract presenter = this.mLineDataEntriesPresenter;
        if (presenter == null) {
            // The Kotlin intrinsic always throws, so the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mLineDataEntriesPresenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void onViewCleared() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the superclass teardown keeps a recreated view from receiving views
        // cached from the old one.
        onViewCleared();
    }

    @Override
    public int getEmptyViewId() {
        return R.string.line_entries_title;
    }
}
