package com.zenvezo.discovermobile.widget.seekbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvezo.discovermobile.R

import app.ui.opacity.listener.ProgressChangeListener

/**
 * A [ConstraintLayout] with a seekbar with text positioned at the seekbar thumb.
 * Custom attributes include a progress drawable, max value, minimum value and text visibility
 */
class ThumbTextSeekBarLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * The max integer value for this [SeekBar]
     */
    var maxVal: Int = 0

    /**
     * The minimum integer value for this [SeekBar]
     */
    var minVal: Int = 0

    /**
     * Returns true if text should be displayed above the [SeekBar], false otherwise
     */
    var showText: Boolean = false
    /**
     * Drawable used for the [SeekBar]
     */
    lateinit var progressDrawable: Drawable
    /**
     * Internal listener responsible for updating the progress text value as the user interacts with the [SeekBar].
     */
    private val progressListener: SeekBar.OnSeekBarChangeListener

    /**
     * External listener that can be passed in to retrieve the updated progress value
     */
    private var valueChangeListener: ProgressChangeListener? = null

    init {
        inflate(context, R.layout.seekbar_text_overlay, this)

        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ThumbTextSeekBarLayout,
                0, 0)

        var barDrawableId: Int

        try {
            maxVal = a.getInteger(R.styleable.ThumbTextSeekBarLayout_max, 100)

            minVal = a.getInteger(R.styleable.ThumbTextSeekBarLayout_min, 0)

            barDrawableId = a.getResourceId(R.styleable.ThumbTextSeekBarLayout_progress_drawable, mil.nga.geopackage.R.drawable.abc_seekbar_track_material)

            showText = a.getBoolean(R.styleable.ThumbTextSeekBarLayout_show_progress, true)

            // Hidden text is still updated and positioned by the listener; GONE only removes it
            // from layout and drawing.
            if (!showText)
                findViewById<TextView>(R.id.progress_value).visibility = View.GONE

            progressDrawable = resources.getDrawable(barDrawableId, context.theme)

        } finally {
            a.recycle()
        }

        // Must be assigned before setupSeekBar, which registers this listener and calls it
        // directly.
        progressListener = InternalSeekBarListener()

        setupSeekBar()

    }

    /**
     * Returns the progress value (int) of the [SeekBar]
     */
    val value : Int
        get() = findViewById<AppCompatSeekBar>(R.id.seek_bar).progress


    /**
     * Initializes the [SeekBar] with the provided max and progressDrawable. Also sets the textView to the min value.
     */
    fun setupSeekBar() {
        // Applies whatever maxVal and progressDrawable hold at the time of the call, so this can
        // be called again after they change.
        findViewById<AppCompatSeekBar>(R.id.seek_bar).max = maxVal

        findViewById<AppCompatSeekBar>(R.id.seek_bar).progressDrawable = progressDrawable

        val seekbar = findViewById<AppCompatSeekBar>(R.id.seek_bar)

        seekbar.setOnSeekBarChangeListener(progressListener)

        //no horizontal margins on the seek bar
        val params = seekbar.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        seekbar.layoutParams = params

        // Shows minVal in the label and forwards it to the external listener if one is set; the
        // seek bar's own progress is left as it is.
        progressListener.onProgressChanged(findViewById(R.id.seek_bar), minVal, false)
    }

    /**
     * Sets the listener that receives the progress value whenever the progress of the [SeekBar] changes
     */
    fun setOnValueChangeListener(listener: ProgressChangeListener?) {
        valueChangeListener = listener
    }

    /**
     * Sets the internal progress value of the [SeekBar]
     */
    fun setProgress(value :Int) {
        // The text is positioned again after the next layout pass, when the thumb bounds match the
        // laid-out seek bar.
        findViewById<AppCompatSeekBar>(R.id.seek_bar).progress = value

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the repositioning runs once per setProgress call.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateTextPosition(this@ThumbTextSeekBarLayout, findViewById(R.id.seek_bar))
            }
        })
    }

    /**
     * Listener that updates the progress text and its position and forwards the progress value to the external listener.
     */
    inner class InternalSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            //NO-OP
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            //NO-OP
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            // Shows the raw seek bar progress; minVal is not added to it.
            findViewById<TextView>(R.id.progress_value).text = progress.toString()

            //forward the value to the external listener
            valueChangeListener?.onProgressChanged(progress)

            //move the text to the thumb position
            seekBar?.let { updateTextPosition(this@ThumbTextSeekBarLayout, it )} ?: return
        }
    }

    companion object {

        /**
         * Moves the [TextView] to the position of the thumb. It does this by:
         * 1. Compute the width of the [TextView]
         * 2. Compute the width of the thumb of the [SeekBar]
         * 3. Subtract the two widths from one another to retrieve the number of pixels the text is shifted by
         *
         * The text is placed at the left edge of the thumb, shifted left by half of (textWidth - thumbWidth).
         *
         * @param view view to modify. This should be the root view containing the to-be modified [TextView]
         * @param bar the actual [SeekBar] the [TextView] needs to update its location for
         */
        fun updateTextPosition(view: ThumbTextSeekBarLayout, bar: SeekBar) {
            // Both measure specs are UNSPECIFIED, so measuredWidth is the text's natural width
            // regardless of the parent's size.
            view.findViewById<TextView>(R.id.progress_value).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            val thumbWidth = (bar.thumb.bounds.right - bar.thumb.bounds.left)

            val textShiftWidth = view.findViewById<TextView>(R.id.progress_value).measuredWidth - thumbWidth

            // Example: thumb bounds 40..72 give thumbWidth 32; a text width of 48 gives a shift of
            // 16, so x = bar.x + 32 and both centres fall at bar.x + 56. A text narrower than the
            // thumb gives a negative shift and moves right; an odd shift rounds toward zero.
            view.findViewById<TextView>(R.id.progress_value).x = bar.x + bar.thumb.bounds.left +
                    0 - textShiftWidth / 2

        }
    }


}
