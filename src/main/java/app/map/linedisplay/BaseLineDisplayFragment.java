/*
 * Base dialog fragment for showing a line. It caches looked-up views by id and, when a subclass
 * reports a saved mode, copies savedMode into the presenter once the view exists. The cache is
 * cleared in onDestroyView so lookups after the view is recreated reach the new hierarchy.
 */
package app.map.linedisplay;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import app.map.dialog.BaseDialogFragment;
import app.map.dialog.DialogHost;
import app.ui.item.BaseItemPresenter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLineDisplayFragment extends BaseDialogFragment implements DialogHost {

    public HashMap findViewCache;

    public abstract boolean hasSavedMode();

    @Override
    public void onViewCleared() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            // Before the view is created or after it is destroyed there is no root, so nothing is
            // cached and null is returned.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Copied into the presenter's mode in onViewCreated, but only when hasSavedMode returns true.
     */
    public int savedMode;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);

        int mode = savedMode;
        // The presenter returned by getPresenter must be a BaseItemPresenter for this cast to
        // work.
        if (hasSavedMode()) {
            ((BaseItemPresenter) getPresenter()).mode = mode;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }

}
