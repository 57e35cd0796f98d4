/*
 * When a one-shot event arrives, attaches the fragment's content adapter to the content recycler
 * view. It does this only when getContentIfNotHandled yields content, so an event that yields
 * nothing leaves the adapter as it is.
 */
package app.layers.viewmodel2;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import app.events.Event;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterObserver implements Observer {

    public final LayerItemsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        if (((Event) obj).getContentIfNotHandled() != null) {
            RecyclerView recyclerView =
                    (RecyclerView) fragment.findCachedView(R.id.content_recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "content_recycler_view");
            recyclerView.setAdapter(fragment.contentAdapter);
        }
    }

    public AdapterObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
