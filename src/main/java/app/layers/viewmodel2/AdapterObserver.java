package app.layers.viewmodel2;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R$id;
import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import app.events.Event;
import app.livedata.block.e0;
import w1.l.c.i;

public final class AdapterObserver<T> implements e0 {

    public final LayerItemsFragment fragment;

    @Override
    public void a(Object obj) {
        // Acts only while the event's content is still unhandled, so a redelivered event does not
        // set the adapter again.
        if (((Event) obj).getContentIfNotHandled() != null) {
            RecyclerView recyclerView =
                    (RecyclerView) fragment.findCachedView(R$id.content_recycler_view);
            i.b(recyclerView, "content_recycler_view");
            recyclerView.setAdapter(fragment.contentAdapter);
        }
    }

    public AdapterObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
