/*
 * Demo variant of the project menu that disables export and share, and keeps its own id-to-view
 * cache beside the parent's.
 */
package app.layers.menu;

import android.view.View;

import com.zenvezo.discovermobile.generic_ui.compoundviews.MenuItem;

import java.util.HashMap;

public final class DemoProjectDialogFragment extends app.layers.menu.ProjectDialogFragment {
    public HashMap demoCachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View getCachedView(int i) {
        // The map is created on first lookup, so the cache starts empty for every new view
        // hierarchy.
        if (this.demoCachedViews == null) {
            this.demoCachedViews = new HashMap();
        }
        View view = (View) this.demoCachedViews.get(i);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            // A null result from findViewById is stored too, but the next lookup treats it as a
            // miss and searches again.
            this.demoCachedViews.put(i, view);
        }
        return view;
    }

    @Override
    public void setupExportButton(MenuItem menuItem) {
        menuItem.setEnabled(false);
    }

    @Override
    public void setupShareButton(MenuItem menuItem) {
        menuItem.setEnabled(false);
    }

    /**
     * Only this class's map is emptied; the parent's onDestroyView clears its own map through this
     * override.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.demoCachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
