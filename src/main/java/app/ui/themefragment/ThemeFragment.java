/*
 * The concrete theme tab fragment. It hands the presenter stored in its public field to the base
 * class. It keeps its own cache from resource id to child view, which findChildView fills on
 * demand from the current root view and onDestroyView empties. Because calls to findChildView from
 * the base class go to this override, lookups made there also use this class's map.
 */
package app.ui.themefragment;

import android.view.View;

import java.util.HashMap;

import app.lorvinia.style.tabs.TabStyleView;
import app.ui.themepresenter.ThemeBaseFragment;

public final class ThemeFragment extends ThemeBaseFragment
{
    public ThemeFragmentContract presenter;
    public HashMap viewCache;

    @Override
    public TabStyleView getPresenter()
    {
        // The field is typed as ThemeFragmentContract and is returned here as the TabStyleView
        // that the base class's onViewCreated attaches to.
        return this.presenter;
    }

    @Override
    public void onViewCleared()
    {
        HashMap hashMap = this.viewCache;
        if(hashMap != null)
        {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The cache is cleared after the super call, so views from the destroyed hierarchy are
        // never handed out once a new view has been created.
        this.onViewCleared();
    }

    @Override
    public View findChildView(int resId)
    {
        // The map is created on the first lookup rather than at construction.
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(resId);
        // A null cached entry counts as a miss, so an id that was not found before is searched
        // again on the next call.
        if (cachedView == null) {
            View view = this.getView();
            // With no root view (before onCreateView or after onDestroyView) the method returns
            // null and caches nothing.
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(resId);
            this.viewCache.put(resId, cachedView);
        }
        return cachedView;
    }
}
