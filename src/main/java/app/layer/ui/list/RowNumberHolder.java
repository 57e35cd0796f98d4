/*
 * Row holder that shows a layer item's 1-based row number and marks it when the item is selected.
 * bind runs the base selection logic first, then sets a click listener and the number text.
 */
package app.layer.ui.list;

import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import app.layer.item.LayerItem;
import unnamed.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class RowNumberHolder extends BaseLayerItemHolder {
    @Override // app.layer.ui.list.BaseLayerItemHolder
    public void applyActivated(boolean z) {
        TextView textView = (TextView) this.itemView.findViewById(R.id.row_no);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.row_no");
        textView.setActivated(z);
    }

    @Override // app.layer.ui.list.BaseLayerItemHolder
    public void bind(LayerItem layerItem) {
        super.bind(layerItem);
        // A new listener object is created on every bind.
        this.itemView.setOnClickListener(new ActionClickListener(15, this));
        TextView textView = (TextView) this.itemView.findViewById(R.id.row_no);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.row_no");
        // Positions are shown from one: position 0 shows "1", and a null item also shows "1".
        textView.setText(String.valueOf((layerItem != null ? layerItem.position : 0) + 1));
    }

    public RowNumberHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
