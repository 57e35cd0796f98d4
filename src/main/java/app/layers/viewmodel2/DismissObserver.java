/*
 * On each new adapter record, refreshes both the row-id adapter and the content adapter. It then
 * removes the child fragment tagged javaClass if that fragment is currently visible.
 */
package app.layers.viewmodel2;

import androidx.fragment.app.Fragment;

import app.adapter.AdapterRecord;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class DismissObserver implements Observer {

    public final LayerItemsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        AdapterRecord layerItemRow = (AdapterRecord) obj;
        fragment.rowIdAdapter.notifyDataSetChanged();
        fragment.contentAdapter.notifyDataSetChanged();
        Fragment findFragmentByTag = fragment.getChildFragmentManager()
                .findFragmentByTag("javaClass");
        // A missing or hidden tagged fragment is left as it is. commit schedules the removal to
        // run later rather than performing it at once.
        if (findFragmentByTag != null && findFragmentByTag.isVisible()) {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(findFragmentByTag);
            transaction.commit();
        }
    }

    public DismissObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
