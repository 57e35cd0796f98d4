/*
 * Binds an integer interval input layout from the item view in the constructor and returns it as
 * the holder's input layout model.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerIntervalEditTextInputLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

public class ItemIntegerIntervalViewHolder extends BaseInputLayoutViewHolder {

    public ItemIntegerIntervalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Declared after the constructor, yet instance fields exist before the constructor body runs,
     * so bind fills it there.
     */
    @BindView(com.zenvezo.discovermobile.R.id.integer_interval_edit_text_input_layout)
    public IntegerIntervalEditTextInputLayout mInputLayout;

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }

    public final static int NO_FLAGS = 0;
}
