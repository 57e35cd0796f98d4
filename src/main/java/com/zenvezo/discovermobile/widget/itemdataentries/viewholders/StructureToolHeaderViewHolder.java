package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.StructureToolSelectorLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

/**
 * The header above a group of structure fields (strike, dip, dip direction); it opens the structure tool that fills them.
 */
public class StructureToolHeaderViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    public StructureToolSelectorLayout mInputLayout;

    public StructureToolHeaderViewHolder(View itemView) {
        super(itemView);
        mInputLayout = itemView.findViewById(R.id.structure_tool_layout);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
