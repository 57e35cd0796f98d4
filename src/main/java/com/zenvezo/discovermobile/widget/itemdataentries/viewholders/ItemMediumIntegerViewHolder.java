/*
 * Binds the same integer edit text layout as the integer holder but passes narrower bounds through
 * setRange before exposing it as the input layout model.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerEditTextInputLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

public class ItemMediumIntegerViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    @BindView(com.zenvezo.discovermobile.R.id.integer_edit_text_input_layout)
    public IntegerEditTextInputLayout mInputLayout;

    public ItemMediumIntegerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The bounds equal 2^23 − 1 and −2^23, the signed 24-bit range, with the larger one first.
        mInputLayout.setRange(8388607L, -8388608L);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
