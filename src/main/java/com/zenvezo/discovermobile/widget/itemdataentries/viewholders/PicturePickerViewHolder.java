/*
 * Holds a photo row: the constructor finds its PicturePickerLayout by id once, and
 * getInputLayoutModel returns that stored view without looking it up again.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.PicturePickerLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

/**
 * The holder for a photo entry: take a picture or pick one from the gallery.
 */
public class PicturePickerViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    public PicturePickerLayout mInputLayout;

    public PicturePickerViewHolder(View itemView) {
        super(itemView);
        // Null if the row's layout has no view with this id, and getInputLayoutModel then returns
        // null too.
        mInputLayout = itemView.findViewById(R.id.picture_picker_input_layout);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
