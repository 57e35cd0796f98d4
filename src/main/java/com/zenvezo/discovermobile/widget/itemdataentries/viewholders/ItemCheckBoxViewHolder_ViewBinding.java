/*
 * Puts the check box layout found by id into the holder's mInputLayout and clears that field on
 * unbind.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.CheckBoxLayout;

import butterknife.internal.Utils;

public class ItemCheckBoxViewHolder_ViewBinding implements Unbinder {
    private ItemCheckBoxViewHolder target;

    public ItemCheckBoxViewHolder_ViewBinding(ItemCheckBoxViewHolder target, View source) {
        this.target = target;

        // Throws when the layout lacks this id or the view is not a CheckBoxLayout, naming
        // mInputLayout in the message.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.check_box_layout, "field 'mInputLayout'",
                CheckBoxLayout.class);
    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled while target still points at the holder.
        target.mInputLayout = null;
        target = null;
    }
}
