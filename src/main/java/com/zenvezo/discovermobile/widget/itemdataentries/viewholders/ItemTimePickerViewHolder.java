/*
 * Holds a time row: the constructor finds its TimePickerLayout by id, and getInputLayoutModel
 * returns that view, so the layout itself gets the row's model calls.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.TimePickerLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

/**
 * The holder for a time entry; tapping the field opens a time picker.
 */
public class ItemTimePickerViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    public TimePickerLayout mInputLayout;

    public ItemTimePickerViewHolder(View itemView) {
        super(itemView);
        mInputLayout = itemView.findViewById(R.id.time_picker_input_layout);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        // The field can be returned as it is only because TimePickerLayout implements
        // InputLayoutModelListener, so the view and the model are one object.
        return mInputLayout;
    }
}
