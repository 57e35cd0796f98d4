/*
 * Provides a seek bar that starts disabled, so the user cannot drag it until code enables it.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

class AudioPickerSeekBar(context: Context, attributeSet: AttributeSet) : AppCompatSeekBar(context, attributeSet) {
    init {
        this.isEnabled = false
    }
}
