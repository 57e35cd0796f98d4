/*
 * Holds a free-text row: the constructor finds its StringEditTextInputLayout by id, and
 * getInputLayoutModel returns that same view as the row's model listener.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.StringEditTextInputLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

/**
 * The holder for a free-text entry.
 */
public class ItemTextViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    public StringEditTextInputLayout mInputLayout;

    public ItemTextViewHolder(View itemView) {
        super(itemView);
        // Null if the inflated row has no view with this id, and getInputLayoutModel then returns
        // null.
        mInputLayout = itemView.findViewById(R.id.edit_text_input_layout);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
