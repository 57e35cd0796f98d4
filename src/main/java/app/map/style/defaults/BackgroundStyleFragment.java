/*
 * Background tab shown inside the polygon default-style screen, driven by a
 * BackgroundStylePresenter. Both presenter getters return that one presenter, under the two
 * interfaces the base fragment asks for. A lazily created id-to-view cache backs findCachedView
 * and is emptied when the view is destroyed, so looked-up views never outlive their layout.
 */
package app.map.style.defaults;

import android.view.View;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.background.BackgroundColorFragment;
import app.lorvinia.style.tabs.background.BackgroundColorView;
import app.lorvinia.style.tabs.background.BackgroundContract;

public final class BackgroundStyleFragment extends BackgroundColorFragment implements BackgroundContract {
    /**
     * Maps view ids to views for findCachedView. It is created on first lookup and emptied by
     * onViewCleared.
     */
    public HashMap viewCache9;
    /**
     * This class never assigns this field, so it must be set before either getter runs. Otherwise
     * the Kotlin runtime throws UninitializedPropertyAccessException naming it.
     */
    public BackgroundStylePresenter mBackgroundDefaultStylePresenter;

    /**
     * Returns the same object as getBackgroundPresenter, typed as the tab view the base fragment
     * expects.
     */
    @Override
    public TabStyleView getPresenter() {
        BackgroundStylePresenter backgroundStylePresenter = this.mBackgroundDefaultStylePresenter;
        if (backgroundStylePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundDefaultStylePresenter");
        }
        return backgroundStylePresenter;
    }

    @Override
    public BackgroundColorView getBackgroundPresenter() {
        BackgroundStylePresenter backgroundStylePresenter = this.mBackgroundDefaultStylePresenter;
        if (backgroundStylePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundDefaultStylePresenter");
        }
        return backgroundStylePresenter;
    }

    /**
     * The cache is cleared after the superclass tears down the view, so the next lookup searches
     * the new view instead of returning stale ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewCleared();
    }

    // Looks a view up by id once and keeps it until the cache is cleared.
    @Override
    public View findCachedView(int id) {
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }
        View view = (View) this.viewCache9.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            // Before a view exists or after it is destroyed there is no root to search, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache9.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * A cache that was never created is left null; there is nothing to clear.
     */
    @Override
    public void onViewCleared() {
        if (this.viewCache9 != null) {
            this.viewCache9.clear();
        }
    }
}
