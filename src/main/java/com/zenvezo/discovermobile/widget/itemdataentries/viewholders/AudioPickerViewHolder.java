/*
 * Binds the audio picker layout from the item view in the constructor and returns it from
 * getInputLayoutModel, so callers of the base holder reach the layout through
 * InputLayoutModelListener.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

import app.audio.cache.AudioCacheMarker;
import app.audio.inputlayout.InputLayoutModelListener;
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder;

/**
 * View holder for an audio picker input layout.
 */
public class AudioPickerViewHolder extends BaseInputLayoutViewHolder implements AudioCacheMarker {
    /**
     * Equals 0 and is not read within this class.
     */
    public final static int NO_FLAGS = 0;

    @BindView(com.zenvezo.discovermobile.R.id.audio_picker_layout)
    public AudioPickerLayout mInputLayout;

    public AudioPickerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public InputLayoutModelListener getInputLayoutModel() {
        return mInputLayout;
    }
}
