package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerIntervalEditTextInputLayout;

import butterknife.internal.Utils;

public class ItemIntegerIntervalViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind and assigns mInputLayout from the view with id
     * integer_interval_edit_text_input_layout, expected to be that interval layout.
     */
    public ItemIntegerIntervalViewHolder_ViewBinding(ItemIntegerIntervalViewHolder target,
                                                     View source) {

        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.integer_interval_edit_text_input_layout, "field 'mInputLayout'",
                IntegerIntervalEditTextInputLayout.class);
    }
}
