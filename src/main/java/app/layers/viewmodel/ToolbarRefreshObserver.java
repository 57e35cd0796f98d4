/*
 * Ignores the emitted value and tells the toolbar to refresh its layer item images on each change.
 * The toolbar is fetched from the activity's view cache on every call, and a missing toolbar
 * throws a NullPointerException.
 */
package app.layers.viewmodel;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;
import com.zenvezo.discovermobile.sylemex_ui.customviews.toolbar.SyleMexToolbar;

import androidx.lifecycle.Observer;

public final class ToolbarRefreshObserver implements Observer {
    public final SyleMexMainActivity activity;

    @Override
    public void onChanged(Object it) {
        ((SyleMexToolbar) activity.findCachedViewById(R.id.ns_toolbar)).refreshLayerItemImages();
    }

    public ToolbarRefreshObserver(SyleMexMainActivity activity) {
        this.activity = activity;
    }
}
