/*
 * Fragment that hands the line-display base class its create-line presenter and the string
 * resources it shows, and memoizes view lookups by id. findCachedView fills a map from root-view
 * searches, and onDestroyView empties it after the base teardown so later lookups search the new
 * hierarchy.
 */
package app.map.createline2;

import android.view.View;

import java.util.HashMap;

import app.map.dialog.DialogHost;
import app.map.linedisplay.BaseLineDisplayFragment;
import app.ui.item.Finishable;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class CreateLineFragment extends BaseLineDisplayFragment implements DialogHost {
    public CreateLinePresenter createLinePresenter;
    public HashMap viewCache;

    /**
     * Throws an uninitialized-property error when no presenter has been assigned; that call always
     * throws, so the trailing throw only gives Java a terminating path.
     */
    @Override
    public Finishable getPresenter() {
        CreateLinePresenter createLinePresenter = this.createLinePresenter;
        if (createLinePresenter != null) {
            return createLinePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCreateLinePresenter");
        throw null;
    }

    @Override
    public int getMessageResId() {
        return R.string.line_incomplete_message;
    }

    @Override
    public int getLayoutResId() {
        return R.string.line_save;
    }

    /**
     * Reports true exactly when the presenter field is non-null.
     */
    @Override
    public boolean hasSavedMode() {
        return this.createLinePresenter != null;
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
        super.onDestroyView();
        onViewCleared();
    }

    /**
     * A null lookup result is stored but treated as a miss, so a missing id is searched again on
     * each call; with no root view the method returns null and nothing is cached.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public int getTitleResId() {
        return R.string.save_line;
    }
}
