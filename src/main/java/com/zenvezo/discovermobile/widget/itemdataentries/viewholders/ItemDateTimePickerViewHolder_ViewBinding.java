package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.DateTimePickerLayout;

import butterknife.internal.Utils;

public class ItemDateTimePickerViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind and assigns mInputLayout from the view with id
     * date_time_picker_layout.
     */
    public ItemDateTimePickerViewHolder_ViewBinding(ItemDateTimePickerViewHolder target, View source) {

        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.date_time_picker_layout, "field 'mInputLayout'",
                DateTimePickerLayout.class);
    }
}
