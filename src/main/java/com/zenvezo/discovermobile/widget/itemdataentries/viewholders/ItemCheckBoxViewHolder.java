/*
 * Binds the check box layout from the item view during construction and exposes it as the holder's
 * input layout model.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.widget.itemcustomviews.CheckBoxLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

public class ItemCheckBoxViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    @BindView(com.zenvezo.discovermobile.R.id.check_box_layout)
    public CheckBoxLayout mInputLayout;

    public ItemCheckBoxViewHolder(View itemView) {
        super(itemView);
        // mInputLayout is null until this call, so getInputLayoutModel is only useful afterward.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
