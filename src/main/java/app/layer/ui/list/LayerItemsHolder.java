/*
 * Row holder that shows a layer item's fields as a horizontal inner list. The constructor sets up
 * the inner RecyclerView with its own FieldListAdapter. Each bind runs the base selection logic
 * first, then gives that adapter the new AdapterRecord and the item's rows and refreshes it.
 */
package app.layer.ui.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.AdapterRecord;
import app.layer.item.LayerItem;
import app.layer.item.LayerItemRow;
import app.layer.ui.fields.FieldListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LayerItemsHolder extends BaseLayerItemHolder {
    /**
     * Each holder keeps one inner adapter for its whole life and refills it on every recycle.
     */
    public final FieldListAdapter nestedAdapter;

    @Override // app.layer.ui.list.BaseLayerItemHolder
    public void applyActivated(boolean z) {
        // The selected state is shown on the inner row list.
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.layer_items_row);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.layer_items_row");
        recyclerView.setActivated(z);
    }

    @Override // app.layer.ui.list.BaseLayerItemHolder
    public void bind(LayerItem layerItem) {
        super.bind(layerItem);
        AdapterRecord adapterRecord = this.adapterRecord;
        // super.bind has just assigned a new record, so this block runs on every bind.
        if (adapterRecord != null) {
            List<LayerItemRow> list = layerItem != null ? layerItem.layerItemRowList : null;
            FieldListAdapter fieldListAdapter = this.nestedAdapter;
            Objects.requireNonNull(fieldListAdapter);
            Intrinsics.checkParameterIsNotNull(adapterRecord, "adapterRecord");
            fieldListAdapter.adapterRecord = adapterRecord;
            // A null item or a null row list shows as an empty row rather than keeping the
            // previous item's fields.
            if (list == null) {
                list = new ArrayList<>();
            }
            fieldListAdapter.items = list;
            // The list object is swapped, so a full refresh is the only notify that matches.
            fieldListAdapter.notifyDataSetChanged();
        }
    }

    public LayerItemsHolder(View view, Context context) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The adapter is created before the RecyclerView setup below, which attaches it.
        this.nestedAdapter = new FieldListAdapter();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.layer_items_row);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.layer_items_row");
        // Horizontal, not reversed, so fields run left to right in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.layer_items_row);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "view.layer_items_row");
        recyclerView2.setAdapter(this.nestedAdapter);
        RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.layer_items_row);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "view.layer_items_row");
        // The inner list does not take part in nested scrolling with its parent.
        recyclerView3.setNestedScrollingEnabled(false);
    }
}
