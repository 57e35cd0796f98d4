/*
 * Project menu fragment that hides its settings entry and caches views looked up by id, emptying
 * that cache when the view is torn down.
 */
package app.layers.menu;

import android.view.View;

import com.zenvezo.discovermobile.generic_ui.compoundviews.MenuItem;

import java.util.HashMap;

import app.menu.MenuFragment;

public class ProjectDialogFragment extends MenuFragment {
    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops lookups from returning views of the old
        // hierarchy once the fragment creates a new one.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View getCachedView(int i) {
        // The map is made lazily, on the first lookup.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(i);
        if (view == null) {
            View root = getView();
            // With no view yet or after destruction there is no root, so the lookup returns null
            // and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            // A null found here is cached as well, yet reads as a miss next time and is searched
            // again.
            this.cachedViews.put(i, view);
        }
        return view;
    }

    @Override
    public void setupSettingsButton(MenuItem menuItem) {
        // GONE, so the settings entry takes no layout space.
        menuItem.setVisibility(View.GONE);
    }
}
