/*
 * Paged adapter whose rows show a layer item's fields, each row built by LayerItemsHolder on the
 * item_layer_item layout.
 */
package app.layer.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class LayerItemAdapter extends BaseItemAdapter {
    @Override // app.layer.ui.list.BaseItemAdapter
    public int getLayoutId() {
        return R.layout.item_layer_item;
    }

    @Override // app.layer.ui.list.BaseItemAdapter
    public BaseLayerItemHolder createViewHolder(View view, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The parent's context is passed on because the holder needs it for the layout manager of
        // its inner list.
        Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        return new LayerItemsHolder(view, context);
    }
}
