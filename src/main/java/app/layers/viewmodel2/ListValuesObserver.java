/*
 * Passes each new list of values directly to the horizontal list view in the fragment's layer
 * items row.
 */
package app.layers.viewmodel2;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.customviews.horizontallistview.HorizontalListView;
import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ListValuesObserver implements Observer {

    public final LayerItemsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        List items = (List) obj;
        LayerItemsFragment fragment = this.fragment;
        // The list must be non-null; a null emission fails this check before the view is touched.
        Intrinsics.checkExpressionValueIsNotNull(items, "it");
        int defaultIndex = LayerItemsFragment.defaultIndex;
        ((HorizontalListView) fragment.findCachedView(R.id.layer_items_row))
                .setValues(items);
    }

    public ListValuesObserver(LayerItemsFragment fragment) {
        this.fragment = fragment;
    }
}
