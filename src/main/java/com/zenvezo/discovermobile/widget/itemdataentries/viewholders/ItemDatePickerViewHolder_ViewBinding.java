package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.DatePickerLayout;

import butterknife.internal.Utils;

public class ItemDatePickerViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind and assigns mInputLayout from the view with id
     * date_picker_layout.
     */
    public ItemDatePickerViewHolder_ViewBinding(ItemDatePickerViewHolder target, View source) {

        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.date_picker_layout, "field 'mInputLayout'",
                DatePickerLayout.class);
    }
}
