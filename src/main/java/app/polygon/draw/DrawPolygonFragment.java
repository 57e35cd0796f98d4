/*
 * Detail fragment for drawing a polygon that caches child views by id and supplies string
 * resources for an incomplete polygon's message and title. Its undo-capable presenter is read
 * through getPresenter, which throws until the presenter field is set. The cache is cleared
 * whenever the view is destroyed.
 */
package app.polygon.draw;

import android.view.View;

import app.map.drawitem.DetailFragment;
import app.ui.draw.undo.UndoActionListener;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class DrawPolygonFragment extends DetailFragment {

    public DrawPolygonContract presenter;
    public HashMap viewCache;

    /**
     * Returns the cached view when there is one, and otherwise searches the root view and caches
     * the result. It returns null, caching nothing, when there is no root view. A null result from
     * the search is retried on the next call.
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
     * Fails fast with an uninitialized-property exception instead of returning null.
     */
    @Override
    public UndoActionListener getPresenter() {
        DrawPolygonContract drawPolygonContract = this.presenter;
        if (drawPolygonContract != null) {
            return drawPolygonContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDrawPolygonContract");
        throw null;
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
     * Clearing after the base teardown keeps stale views from a destroyed hierarchy out of later
     * lookups.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }
}
