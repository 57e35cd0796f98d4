/*
 * Paged adapter for the column of row numbers, built from RowNumberHolder on the
 * item_layer_item_row_no layout.
 */
package app.layer.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class RowNumberAdapter extends BaseItemAdapter {
    @Override // app.layer.ui.list.BaseItemAdapter
    public int getLayoutId() {
        return R.layout.item_layer_item_row_no;
    }

    @Override // app.layer.ui.list.BaseItemAdapter
    public BaseLayerItemHolder createViewHolder(View view, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new RowNumberHolder(view);
    }
}
