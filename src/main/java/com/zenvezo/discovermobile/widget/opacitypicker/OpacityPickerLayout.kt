/*
 * Inflates a slider and a name label, then serves as an OpacityView by forwarding each presenter
 * call to the SliderWithValueSeekBarLayout with id opacity_picker. A presenter is connected
 * through setOpacityPickerPresenter, which attaches this view to it. The children are looked up
 * again on every call, so the inflation in init must have run first.
 */
package com.zenvezo.discovermobile.widget.opacitypicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.seekbar.SliderWithValueSeekBarLayout

import app.ui.opacity.OpacityPresenter
import app.ui.opacity.OpacityPresenterImpl
import app.ui.opacity.OpacityView
import app.ui.opacity.listener.ProgressChangeListener

/**
 * Layout for an opacity picker
 */
class OpacityPickerLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), OpacityView {

    init {

        LayoutInflater.from(context).inflate(R.layout.opacity_picker_layout, this)
    }

    /**
     * The presenter must be an OpacityPresenterImpl, because any other OpacityPresenter makes the
     * cast throw ClassCastException.
     */
    fun setOpacityPickerPresenter(opacityPickerPresenter: OpacityPresenter) {
        (opacityPickerPresenter as OpacityPresenterImpl).attachView(this)
    }

    override fun setOpacityChangeListener(listener: ProgressChangeListener?) {
        findViewById<SliderWithValueSeekBarLayout>(R.id.opacity_picker)
                .setOnValueChangeListener(listener)
    }

    /**
     * This sets the inner seek bar's max directly and leaves the slider's stored maxVal unchanged.
     */
    override fun setOpacityMaxValue(maxValue: Int) {
        findViewById<SliderWithValueSeekBarLayout>(R.id.opacity_picker)
                .setMax(maxValue)
    }

    override fun setOpacityProgress(progress: Int) {
        findViewById<SliderWithValueSeekBarLayout>(R.id.opacity_picker)
                .setProgress(progress)
    }

    /**
     * Updates the value of the text
     */
    override fun setOpacityTextValue(text: String?) {
        findViewById<SliderWithValueSeekBarLayout>(R.id.opacity_picker)
                .setTextProgress(text)
    }

    fun setOpacityTextDesc(@StringRes textRes: Int) {
        findViewById<TextView>(R.id.name_text_view).setText(textRes)
    }
}
