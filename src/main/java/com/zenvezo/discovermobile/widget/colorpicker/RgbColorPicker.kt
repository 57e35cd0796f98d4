/*
 * Three red, green and blue sliders that make up an opaque colour. All three sliders share one
 * RgbPickerCallback built around this view, and setRgbColor moves them from outside. applyRgb
 * writes the colour into the presenter's style item, syncs the selection and marks the custom
 * circle, then updates each slider's text.
 */
package com.zenvezo.discovermobile.widget.colorpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.colorpicker.presenter.RgbColorChangeListener as RgbColorChangeHandler
import app.colorpicker.presenter.RgbPickerCallback
import app.ui.opacity.listener.ProgressChangeListener
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.seekbar.SliderWithValueSeekBarLayout

class RgbColorPicker(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        const val defaultColor = 0
    }

    interface RgbColorChangeListener
    private lateinit var onValueChangeListener: ProgressChangeListener
    private var colorChangeListener: RgbColorChangeListener? = null

    init {
        inflate(context, R.layout.rgb_color_picker, this)
        onValueChangeListener = RgbPickerCallback(this)
        findViewById<SliderWithValueSeekBarLayout>(R.id.red_color_picker).setOnValueChangeListener(onValueChangeListener)
        findViewById<SliderWithValueSeekBarLayout>(R.id.green_color_picker).setOnValueChangeListener(onValueChangeListener)
        findViewById<SliderWithValueSeekBarLayout>(R.id.blue_color_picker).setOnValueChangeListener(onValueChangeListener)
        // The change listener is still null at this point, so this call only writes the sliders'
        // starting values into their text labels.
        refreshColor()
    }

    fun refreshColor() {
        applyRgb(
                findViewById<SliderWithValueSeekBarLayout>(R.id.red_color_picker).value,
                findViewById<SliderWithValueSeekBarLayout>(R.id.green_color_picker).value,
                findViewById<SliderWithValueSeekBarLayout>(R.id.blue_color_picker).value
        )
    }

    /**
     * The listener must be the presenter package's RgbColorChangeListener, because it is cast to
     * reach its presenter. The level is set before syncSelection, so the sync sees the new colour.
     * With no listener, only the text labels change.
     */
    fun applyRgb(r: Int, g: Int, b: Int) {
        val selectedColor = Color.rgb(r, g, b)
        colorChangeListener?.let { listener ->
            val presenter = (listener as RgbColorChangeHandler).presenter
            presenter.colorStyleItem?.level = selectedColor
            presenter.syncSelection()
            // A colour set on the sliders is chosen as the custom colour, as a tap on its circle does.
            (presenter.viewHolder as ColorPickerAdapter.ColorPickerViewHolder?)?.mColorCircle?.showSelectIcon()
        }
        findViewById<SliderWithValueSeekBarLayout>(R.id.red_color_picker).setTextProgress(r.toString())
        findViewById<SliderWithValueSeekBarLayout>(R.id.green_color_picker).setTextProgress(g.toString())
        findViewById<SliderWithValueSeekBarLayout>(R.id.blue_color_picker).setTextProgress(b.toString())
    }

    /**
     * Splits the colour into its channels. For example, 0x803366CC gives 51, 102 and 204, and
     * Color.rgb in applyRgb rebuilds 0xFF3366CC. Any alpha is therefore dropped and the result is
     * opaque.
     */
    fun setRgbColor(color: Int) {
        val red = Color.red(color)
        findViewById<SliderWithValueSeekBarLayout>(R.id.red_color_picker).setProgress(red)
        val green = Color.green(color)
        findViewById<SliderWithValueSeekBarLayout>(R.id.green_color_picker).setProgress(green)
        val blue = Color.blue(color)
        findViewById<SliderWithValueSeekBarLayout>(R.id.blue_color_picker).setProgress(blue)
        applyRgb(red, green, blue)
    }

    fun setRgbColorChangeListener(listener: RgbColorChangeListener?) {
        colorChangeListener = listener
    }
}
