package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.DoubleEditTextInputLayout;

import butterknife.internal.Utils;

public class ItemDoubleTextViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind and assigns mInputLayout from the view with id
     * double_edit_text_input_layout.
     */
    public ItemDoubleTextViewHolder_ViewBinding(ItemDoubleTextViewHolder target, View source) {

        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.double_edit_text_input_layout, "field 'mInputLayout'",
                DoubleEditTextInputLayout.class);
    }
}
