/*
 * Common binding for rows of the paged layer-item lists. bind wraps the item in a fresh
 * AdapterRecord. It compares the item's id with the id in SelectedItemLiveData, republishes the
 * item to LayerItemLiveData when they match, and tells the subclass through applyActivated whether
 * the row is the selected one.
 */
package app.layer.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterRecord;
import app.events.LayerItemLiveData;
import app.events.SelectedItemLiveData;
import app.layer.item.LayerItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLayerItemHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public AdapterRecord adapterRecord;

    public BaseLayerItemHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.itemView = view;
    }

    /**
     * Subclasses show the selected state on their own view.
     */
    public abstract void applyActivated(boolean z);

    public void bind(LayerItem layerItem) {
        String str = null;
        // A new record is made on every bind, even for a null item, so this field is never null
        // once bind has run.
        this.adapterRecord = new AdapterRecord(layerItem);
        String itemId = layerItem != null ? layerItem.id : null;
        AdapterRecord adapterRecord = SelectedItemLiveData.INSTANCE.getValue();
        if (adapterRecord != null) {
            LayerItem layerItem2 = adapterRecord.layerItem;
            if (layerItem2 != null) {
                str = layerItem2.id;
            }
        }
        // A null id never counts as selected, even when the selected record also has a null id.
        boolean z = itemId != null && Intrinsics.areEqual(itemId, str);
        if (z) {
            // Each bind of the selected row publishes its item again, so scrolling the row back
            // into view resends the same item.
            LayerItemLiveData.INSTANCE.setValue(layerItem);
        }
        applyActivated(z);
    }
}
