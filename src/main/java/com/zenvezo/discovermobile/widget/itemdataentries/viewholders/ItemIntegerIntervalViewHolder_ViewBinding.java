/*
 * Stores the IntegerIntervalEditTextInputLayout found by id in the item view into the holder's
 * mInputLayout and, on the first unbind, clears it and drops the holder.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerIntervalEditTextInputLayout;

import butterknife.internal.Utils;

public class ItemIntegerIntervalViewHolder_ViewBinding implements Unbinder {
    private ItemIntegerIntervalViewHolder target;

    public ItemIntegerIntervalViewHolder_ViewBinding(ItemIntegerIntervalViewHolder target,
                                                     View source) {
        this.target = target;

        // Raises an exception naming mInputLayout if the id is missing or the view has another
        // class.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.integer_interval_edit_text_input_layout, "field 'mInputLayout'",
                IntegerIntervalEditTextInputLayout.class);
    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Must run before target is nulled.
        target.mInputLayout = null;
        target = null;
    }
}
