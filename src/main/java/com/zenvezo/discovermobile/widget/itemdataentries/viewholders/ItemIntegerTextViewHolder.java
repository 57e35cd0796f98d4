/*
 * Binds an integer edit text layout from the item view, passes Integer.MAX_VALUE and
 * Integer.MIN_VALUE to its setRange, and returns it as the input layout model.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerEditTextInputLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

public class ItemIntegerTextViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    @BindView(com.zenvezo.discovermobile.R.id.integer_edit_text_input_layout)
    public IntegerEditTextInputLayout mInputLayout;

    public ItemIntegerTextViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Needs the bind above, since mInputLayout is null before it; the larger bound is passed
        // first.
        mInputLayout.setRange(Integer.MAX_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }


}
