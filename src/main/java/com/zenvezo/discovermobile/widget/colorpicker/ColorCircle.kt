/*
 * A colour swatch that keeps one colour int, tints its image with it and shows or hides a check
 * icon. A click handler is attached when it is built, and showing the icon reports this circle to
 * colorSelectionChangeListener, so a selection leaves the circle through that listener.
 */
package com.zenvezo.discovermobile.widget.colorpicker

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.colorpicker.presenter.ColorCircleClickListener
import app.colorpicker.presenter.ColorCircleSelectionListener
import com.zenvezo.discovermobile.R

class ColorCircle(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    private var color: Int = 0
    var colorSelectionChangeListener: ColorCircleSelectionListener? = null

    init {
        inflate(context, R.layout.color_circle, this)
        setOnClickListener(ColorCircleClickListener(this))
        hideSelectIcon()
    }

    fun getColor() = color

    /**
     * SRC_IN keeps the image's shape and fills it with this colour, so the swatch shows the stored
     * colour.
     */
    fun setColor(color: Int) {
        this.color = color
        findViewById<ImageView>(R.id.color_circle_image_view).setColorFilter(
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        )
    }

    fun hideSelectIcon() {
        findViewById<ImageView>(R.id.select_icon).visibility = View.GONE
    }

    fun showSelectIcon() {
        findViewById<ImageView>(R.id.select_icon).visibility = View.VISIBLE
        colorSelectionChangeListener?.onCircleSelected(this)
    }

    /**
     * Stores the colour for getColor but clears the tint, so the image shows its own drawable
     * colours.
     */
    fun setColorWithoutApplying(color: Int) {
        this.color = color
        findViewById<ImageView>(R.id.color_circle_image_view).setColorFilter(null)
    }
}
