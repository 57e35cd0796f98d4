/*
 * Fills the holder's mInputLayout with the DoubleIntervalEditTextInputLayout found by id in the
 * item view; unbind empties it and forgets the holder.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.DoubleIntervalEditTextInputLayout;

import butterknife.internal.Utils;

public class ItemDoubleIntervalViewHolder_ViewBinding implements Unbinder {
    private ItemDoubleIntervalViewHolder target;

    public ItemDoubleIntervalViewHolder_ViewBinding(ItemDoubleIntervalViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent or bound to another view class, quoting the field name in the
        // message.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.double_interval_edit_text_input_layout, "field 'mInputLayout'",
                DoubleIntervalEditTextInputLayout.class);
    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Needs target still set, so it runs before target is nulled.
        target.mInputLayout = null;
        target = null;
    }
}
