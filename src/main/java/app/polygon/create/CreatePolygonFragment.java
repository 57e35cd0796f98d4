/*
 * Fragment for creating a polygon that caches child views by id and supplies string resources for
 * an incomplete polygon's message and title to its base class. The presenter field must be set
 * before getPresenter is called. The view cache is emptied when the view is destroyed, so later
 * lookups search the new hierarchy.
 */
package app.polygon.create;

import android.view.View;

import app.map.dialog.DialogHost;
import app.map.linedisplay.BaseLineDisplayFragment;
import app.ui.item.Finishable;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class CreatePolygonFragment extends BaseLineDisplayFragment implements DialogHost {

    public CreatePolygonPresenter presenter;
    public HashMap viewCache;

    /**
     * Checks the cache first and searches the root view only on a miss, storing what it finds.
     * Without a root view it returns null and stores nothing. A lookup that finds nothing stores
     * null, so the next call searches again.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childAt = (View) this.viewCache.get(Integer.valueOf(i));
        if (childAt == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            childAt = view.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), childAt);
        }
        return childAt;
    }

    /**
     * Throws while presenter is unset; the following throw null is never reached, because the
     * intrinsic call always throws.
     */
    @Override
    public Finishable getPresenter() {
        CreatePolygonPresenter createPolygonPresenter = this.presenter;
        if (createPolygonPresenter != null) {
            return createPolygonPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCreatePolygonPresenter");
        throw null;
    }

    /**
     * True once a presenter is assigned, which is also when getPresenter stops throwing.
     */
    @Override
    public boolean hasSavedMode() {
        return this.presenter != null;
    }

    @Override
    public int getMessageResId() {
        return R.string.polygon_incomplete_message;
    }

    @Override
    public int getLayoutResId() {
        return R.string.polygon_save;
    }

    @Override
    public int getTitleResId() {
        return R.string.polygon_incomplete_title;
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Runs after the base teardown so that views from the destroyed hierarchy are not handed out
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }
}
