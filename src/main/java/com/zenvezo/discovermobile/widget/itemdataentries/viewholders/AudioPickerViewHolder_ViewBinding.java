/*
 * Stores the audio picker layout found by id in the holder's mInputLayout, and clears it again on
 * the first unbind.
 */
package com.zenvezo.discovermobile.widget.itemdataentries.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

import butterknife.internal.Utils;

public class AudioPickerViewHolder_ViewBinding implements Unbinder {
    private AudioPickerViewHolder target;

    public AudioPickerViewHolder_ViewBinding(AudioPickerViewHolder target, View source) {
        this.target = target;

        // The quoted field name goes into the exception text when the id is absent or has another
        // type.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.audio_picker_layout, "field 'mInputLayout'",
                AudioPickerLayout.class);

    }

    /**
     * Clears the bound view; a second call throws, as ButterKnife's bindings do.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before target is nulled, while target still reaches the holder.
        target.mInputLayout = null;
        target = null;
    }
}
