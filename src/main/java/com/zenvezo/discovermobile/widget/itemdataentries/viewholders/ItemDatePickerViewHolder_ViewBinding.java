/*
 * Connects a date picker holder to the DatePickerLayout with the matching id in its item view and
 * disconnects it on unbind.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.DatePickerLayout;

import butterknife.internal.Utils;

public class ItemDatePickerViewHolder_ViewBinding implements Unbinder {
    private ItemDatePickerViewHolder target;

    public ItemDatePickerViewHolder_ViewBinding(ItemDatePickerViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming mInputLayout if that id is missing or holds another view
        // type.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.date_picker_layout, "field 'mInputLayout'",
                DatePickerLayout.class);
    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Done before target is nulled so the holder is still reachable.
        target.mInputLayout = null;
        target = null;
    }
}
