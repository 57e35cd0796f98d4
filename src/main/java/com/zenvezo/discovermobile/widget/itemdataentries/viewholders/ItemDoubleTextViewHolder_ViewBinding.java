/*
 * Sets the holder's mInputLayout to the DoubleEditTextInputLayout found by id in the item view,
 * and unbind clears that field and drops the holder.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.DoubleEditTextInputLayout;

import butterknife.internal.Utils;

public class ItemDoubleTextViewHolder_ViewBinding implements Unbinder {
    private ItemDoubleTextViewHolder target;

    public ItemDoubleTextViewHolder_ViewBinding(ItemDoubleTextViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw, naming mInputLayout.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.double_edit_text_input_layout, "field 'mInputLayout'",
                DoubleEditTextInputLayout.class);
    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Runs while target is still set.
        target.mInputLayout = null;
        target = null;
    }
}
