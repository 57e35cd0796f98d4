/*
 * Hides the fragment's progress bar layout by setting it to GONE, which also frees the space it
 * took. ProgressObserver posts it with a delay after each list update.
 */
package app.layers.viewmodel2;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

public final class HideProgressRunnable implements Runnable {

    public final LayerItemsFragment fragment;

    @Override
    public final void run() {
        RelativeLayout relativeLayout =
                (RelativeLayout) fragment.findCachedView(R.id.progress_bar_layout);
        // Runs a second after posting, when the view may already be gone.
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public HideProgressRunnable(LayerItemsFragment layerItemsFragment) {
        this.fragment = layerItemsFragment;
    }
}
