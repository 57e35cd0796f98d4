/*
 * A row with the custom label, a colour circle and an edit button that opens
 * ColorPickerDialogFragment. The dialog takes the style item and fragment manager from
 * selectColorListener, plus a SelectColorHolder wrapping this row. The button's click handler is
 * installed on attach and removed on detach.
 */
package com.zenvezo.discovermobile.widget.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.colorpicker.presenter.ColorPickerDialogFragment
import app.colorpicker.presenter.ColorPickerProvider
import app.colorpicker.presenter.SelectColorHolder
import com.zenvezo.discovermobile.R

class SelectColorLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    var selectColorListener: ColorPickerProvider? = null
    companion object {
        val TAG = ColorPickerDialogFragment::class.java.simpleName
    }

    init {
        inflate(context, R.layout.key_layout, this)
        findViewById<TextView>(R.id.name_text_view).setText(R.string.custom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<ImageButton>(R.id.edit_color_button).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // A click does nothing when no provider is set or the provider returns no fragment
                // manager.
                selectColorListener?.let { event ->
                    event.getFragmentManager()?.let { fm ->
                        val colorStyleItem = event.getColorStyleItem()
                        val callback = SelectColorHolder(this@SelectColorLayout)
                        ColorPickerDialogFragment(colorStyleItem, callback).show(fm, TAG)
                    }
                }
            }
        })
        // Replaces the click handler that ColorCircle installs on itself, so tapping this row's
        // circle does nothing and the picker opens only from the edit button.
        findViewById<ColorCircle>(R.id.color_circle).setOnClickListener(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewById<ImageButton>(R.id.edit_color_button).setOnClickListener(null)
    }

    fun setColor(color: Int) {
        findViewById<ColorCircle>(R.id.color_circle).setColor(color)
    }
}
