/*
 * Holds a date picker layout bound from the item view and returns it whenever the base holder asks
 * for its input layout model.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.widget.itemcustomviews.DatePickerLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

public class ItemDatePickerViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    @BindView(com.zenvezo.discovermobile.R.id.date_picker_layout)
    public DatePickerLayout mInputLayout;

    public ItemDatePickerViewHolder(View itemView) {
        super(itemView);
        // Binding here means mInputLayout is set before the constructor returns.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
