/*
 * Assigns the DateTimePickerLayout with the date time picker id to the holder's mInputLayout, and
 * clears that field on unbind.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.DateTimePickerLayout;

import butterknife.internal.Utils;

public class ItemDateTimePickerViewHolder_ViewBinding implements Unbinder {
    private ItemDateTimePickerViewHolder target;

    public ItemDateTimePickerViewHolder_ViewBinding(ItemDateTimePickerViewHolder target, View source) {
        this.target = target;

        // The lookup is strict: a missing id or a view of another class raises an exception naming
        // mInputLayout.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.date_time_picker_layout, "field 'mInputLayout'",
                DateTimePickerLayout.class);
    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, since nulling target would lose the path to the holder.
        target.mInputLayout = null;
        target = null;
    }
}
