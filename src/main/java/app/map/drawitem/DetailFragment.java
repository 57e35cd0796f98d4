/*
 * Undo-capable fragment that exposes its injected draw-item presenter as the undo listener,
 * supplies title, message and save string ids, and caches view lookups by id. findCachedView fills
 * the cache lazily, and onDestroyView clears it after the base class tears the view down.
 */
package app.map.drawitem;

import android.view.View;

import java.util.HashMap;

import app.ui.draw.undo.BaseUndoFragment;
import app.ui.draw.undo.UndoActionListener;
import app.ui.draw.undo.UndoView;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public class DetailFragment extends BaseUndoFragment implements UndoView {

    /**
     * Must be assigned before getPresenter runs, or that call throws.
     */
    public DrawItemPresenter drawItemPresenter;

    public HashMap viewCache;

    @Override
    public UndoActionListener getPresenter() {
        DrawItemPresenter drawItemPresenter = this.drawItemPresenter;
        if (drawItemPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawItemPresenter");
            throw null;
        }
        return drawItemPresenter;
    }

    @Override
    public void onViewCleared() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Clearing after super means no later lookup returns a view from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }

    /**
     * Misses fall back to the root view's findViewById; a null result is stored but never returned
     * from the map, so it is looked up again.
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
    public int getLayoutResId() {
        return R.string.line_save;
    }

    @Override
    public int getTitleResId() {
        return R.string.save_line;
    }

    @Override
    public int getMessageResId() {
        return R.string.line_incomplete_message;
    }
}
