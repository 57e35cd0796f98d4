/*
 * App-wide holder of the selected AdapterRecord, where setting the current record again toggles
 * the selection off.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AdapterRecord;

public final class SelectedItemLiveData extends MutableLiveData<AdapterRecord> {
    public static final SelectedItemLiveData INSTANCE = new SelectedItemLiveData();

    @Override
    public void setValue(AdapterRecord adapterRecord) {
        // Equality goes through AdapterRecord.equals, so a new record wrapping an equal LayerItem
        // also counts as a reselect and clears the selection.
        if (Intrinsics.areEqual(adapterRecord, getValue()) || adapterRecord == null) {
            // The layer item is cleared before the selection, so observers of the selection
            // already see no item.
            LayerItemLiveData.INSTANCE.setValue(null);
            super.setValue(null);
            return;
        }
        super.setValue(adapterRecord);
    }
}
