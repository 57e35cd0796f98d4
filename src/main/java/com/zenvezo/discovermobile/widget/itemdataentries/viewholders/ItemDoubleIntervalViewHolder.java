/*
 * Wraps an item view holding a double interval input layout, bound by id in the constructor and
 * returned as the input layout model.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.widget.itemcustomviews.DoubleIntervalEditTextInputLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

public class ItemDoubleIntervalViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    @BindView(com.zenvezo.discovermobile.R.id.double_interval_edit_text_input_layout)
    public DoubleIntervalEditTextInputLayout mInputLayout;

    public ItemDoubleIntervalViewHolder(View itemView) {
        super(itemView);
        // Must follow super(itemView) and precede any use of mInputLayout, which is null before
        // it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
