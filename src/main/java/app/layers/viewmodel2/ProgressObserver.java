/*
 * Submits each new paged list to both the row-id adapter and the content adapter, keeping the two
 * in step. It then schedules HideProgressRunnable to hide the progress bar one second later.
 */
package app.layers.viewmodel2;

import android.os.Handler;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class ProgressObserver implements Observer {

    public final LayerItemsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        PagedList rVar = (PagedList) obj;
        LayerItemsFragment fragment = this.fragment;
        fragment.rowIdAdapter.submitList(rVar);
        fragment.contentAdapter.submitList(rVar);
        // hide the progress bar a second after the lists are submitted
        Handler handler = new Handler();
        LayerItemsFragment fragment2 = this.fragment;
        handler.postDelayed(new HideProgressRunnable(fragment2), 1000L);
    }

    public ProgressObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
