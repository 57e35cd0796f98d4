package app.layer.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.sylemex_ui.R;

import w1.l.c.i;

/**
 * Adapter whose rows show each item's fields, using item_layer_item and LayerItemsHolder.
 */
public final class LayerItemAdapter extends BaseItemAdapter {
    @Override // app.layer.ui.list.BaseItemAdapter
    public int getLayoutId() {
        return R.layout.item_layer_item;
    }

    @Override // app.layer.ui.list.BaseItemAdapter
    public BaseLayerItemHolder createViewHolder(View view, ViewGroup viewGroup) {
        i.f(view, "view");
        i.f(viewGroup, "parent");
        // The parent's context is needed to build the nested list's layout manager.
        Context context = viewGroup.getContext();
        i.b(context, "parent.context");
        return new LayerItemsHolder(view, context);
    }
}
