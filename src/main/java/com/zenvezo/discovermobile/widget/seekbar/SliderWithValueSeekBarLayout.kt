/*
 * Wraps a ThumbTextSeekBarLayout with a description TextView and a selected-value TextView, and
 * copies max, min and the progress drawable from its own XML attributes into the inner slider. The
 * inner slider has already run setupSeekBar from its own init, so the second call here applies the
 * values read from this layout. The other methods forward to the inner slider, except
 * setTextProgress.
 */
package com.zenvezo.discovermobile.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvezo.discovermobile.R

import app.ui.opacity.listener.ProgressChangeListener

/**
 * Custom Widget that groups an existing [ThumbTextSeekBarLayout] together with an additional Text View
 */
class SliderWithValueSeekBarLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.slider_with_value_seekbar, this)

        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SliderWithValueSeekBarLayout,
                0, 0)

        // The finally block recycles the TypedArray even if a lookup throws.
        try {
            findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).maxVal = a.getInteger(R.styleable.SliderWithValueSeekBarLayout_slider_max_value, 100)

            findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).minVal = a.getInteger(R.styleable.SliderWithValueSeekBarLayout_slider_min_value, 0)

            // When the attribute is absent, this falls back to a library track drawable, just as
            // max and min fall back to 100 and 0.
            val barDrawableId = a.getResourceId(R.styleable.SliderWithValueSeekBarLayout_slider_progress_drawable, mil.nga.geopackage.R.drawable.abc_seekbar_track_material)

            findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).progressDrawable = resources.getDrawable(barDrawableId, context.theme)

            findViewById<TextView>(R.id.text_desc).text = a.getString(R.styleable.SliderWithValueSeekBarLayout_slider_text_description)
        } finally {
            a.recycle()
        }

        // This must run after the assignments above so that the seek bar picks up the new max and
        // drawable. Its call to the internal listener also resets the thumb text to minVal.
        findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).setupSeekBar()


    }

    val value: Int
        get() = findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).value

    /**
     * This bypasses maxVal, so a later setupSeekBar call would put back the max read from the
     * attributes.
     */
    fun setMax(max: Int) {
        findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).findViewById<AppCompatSeekBar>(R.id.seek_bar).max = max
    }

    fun setProgress(progress: Int) {
        findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).setProgress(progress)
    }

    fun setOnValueChangeListener(listener: ProgressChangeListener?) {
        findViewById<ThumbTextSeekBarLayout>(R.id.slider_layout).setOnValueChangeListener(listener)
    }

    /**
     * Allows setting the text displayed with the picker
     */
    fun setTextProgress(text: String?) {
        findViewById<TextView>(R.id.slider_selected_value).text = text
    }
}
