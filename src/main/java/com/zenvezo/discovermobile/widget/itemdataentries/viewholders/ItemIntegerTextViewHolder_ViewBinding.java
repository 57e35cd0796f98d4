/*
 * Assigns the IntegerEditTextInputLayout with the integer edit text id in the item view to the
 * holder's mInputLayout, and clears it on unbind.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerEditTextInputLayout;

import butterknife.internal.Utils;

public class ItemIntegerTextViewHolder_ViewBinding implements Unbinder {
    private ItemIntegerTextViewHolder target;

    public ItemIntegerTextViewHolder_ViewBinding(ItemIntegerTextViewHolder target, View source) {
        this.target = target;

        // Throws, naming mInputLayout, when the id is absent or names a view of another type.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.integer_edit_text_input_layout, "field 'mInputLayout'",
                IntegerEditTextInputLayout.class);
    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared while target still reaches the holder.
        target.mInputLayout = null;
        target = null;
    }
}
