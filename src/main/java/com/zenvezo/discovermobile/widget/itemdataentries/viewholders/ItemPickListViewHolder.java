package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.AutocompleteEditTextInputLayout;

import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

/**
 * The holder for a pick-list entry: a text field whose value is chosen from the list's dropdown.
 */
public class ItemPickListViewHolder extends BaseInputLayoutViewHolder {
    public final static int NO_FLAGS = 0;
    public AutocompleteEditTextInputLayout mInputLayout;

    public ItemPickListViewHolder(View itemView) {
        super(itemView);
        mInputLayout = itemView.findViewById(R.id.autocomplete_edit_text_input_layout);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
