/*
 * A settings menu that keeps the base menu behaviour but disables the export and share entries,
 * and keeps its own cache of views by id. getCachedView fills the cache lazily from the root view,
 * and onDestroyView empties it so a recreated hierarchy is searched afresh.
 */
package app.ui.menu;

import android.view.View;

import com.zenvezo.discovermobile.generic_ui.compoundviews.MenuItem;

import java.util.HashMap;

public final class MenuDisabledFragment extends SettingsMenuFragment {
    /**
     * Maps view ids to found views. It is created on the first lookup and kept apart from the
     * parent's viewCache, which the overrides here never touch.
     */
    public HashMap disabledViewCache;

    @Override
    public View getCachedView(int miscellaneousKey) {
        if (this.disabledViewCache == null) {
            this.disabledViewCache = new HashMap<>();
        }

        View view = (View) this.disabledViewCache.get(miscellaneousKey);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(miscellaneousKey);
            this.disabledViewCache.put(miscellaneousKey, view);
        }

        return view;
    }

    @Override
    public void setupExportButton(MenuItem menuItemExport) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuItemExport, "menuItemExport");
        menuItemExport.setEnabled(false);
    }

    @Override
    public void setupShareButton(MenuItem menuItemShare) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuItemShare, "menuItemShare");
        menuItemShare.setEnabled(false);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.disabledViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
