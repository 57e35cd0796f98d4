/*
 * Provides a style tab fragment that hands out its presenter and finds child views by id. Each
 * child view is cached in viewCache until the view is destroyed.
 */
package app.style.base2;

import android.view.View;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.ui.themepresenter.ThemeBaseFragment;

import app.lorvinia.style.tabs.TabStyleView;

public class BaseStyleFragment extends ThemeBaseFragment {

    /**
     * Set from outside; getPresenter throws an uninitialized-property exception while it is null.
     */
    public PresenterContract presenter;

    public HashMap viewCache;

    @Override
    public TabStyleView getPresenter() {
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Checks the cache first and then searches the current root view. It returns null when there
     * is no root view, and a missing id is stored as null, so it is searched again next time.
     */
    @Override
    public View findChildView(int viewID) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewID);
        if (view == null) {
            View view1 = this.getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(viewID);
            viewCache.put(viewID, view);
        }
        return view;
    }

    @Override
    public void onViewCleared() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }
}
