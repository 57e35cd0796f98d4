package com.zenvezo.discovermobile.widget.sizepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.ui.opacity.listener.ProgressChangeListener
import app.ui.sizepicker.SizePickerLayoutListener
import app.ui.sizepicker.SizeSeekBarListener
import com.zenvezo.discovermobile.R

/**
 * A SizePickerLayout object is a View composed of a SeekBar that is meant to allow users to choose
 *  a size from a range of values.
 *
 * SizePickerLayout displays a SeekBar, a TextView indicating the SeekBar's current
 *  selected value, and a row of labels indicating the SeekBar's range values. The row of labels
 *  is created using a range of integers passed to SizePickerLayout. The SeekBar uses the same
 *  range of integers, but offsets them to be 0 and the total size of the range.
 */
class SizePickerLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context,
        attributeSet) {

    init {
        inflate(context, R.layout.size_picker_layout, this)
    }

    @JvmField var valueChangeListener: ProgressChangeListener? = null

    lateinit var sizeTextView: TextView

    // Max Width of a child of values_labels_View
    var maxChildWidth = 0

    // Keys are the label indices (offsets from the start value)
    // Values are labels located at these positions
    @JvmField val labelViews = HashMap<Int, TextView>()


    fun setText(textResId: Int) {
        findViewById<TextView>(R.id.size_text)!!.setText(textResId)
    }

    private fun getSpaceView(): View {
        val spaceView = View(context)
        spaceView.layoutParams = LinearLayout.LayoutParams(
                0,  // Width
                ViewGroup.LayoutParams.WRAP_CONTENT, // Height
                1.0f // Weight - to get all views to appear evenly spaced
        )
        spaceView.setBackgroundColor(Color.BLACK)
        return spaceView
    }

    private fun setChildWidth(child: View) {
        val params = child.layoutParams
        // With equal label widths and equal-weight spacers, the label centres are evenly spaced.
        params.width = maxChildWidth
        child.layoutParams = params
    }

    fun setRange(startValue: Int, stopValue: Int) {
        val seekBar = findViewById<SeekBar>(R.id.seek_bar)
        // The seek bar runs from 0 to steps, so progress is an offset from startValue. For
        // example, setRange(3, 5) gives progress 0..2 and labels 3 through 5.
        val steps = stopValue - startValue
        seekBar!!.max = steps

        // Use the values range set above to create a TextView at each range value,
        //additional views will be needed in order to make the the textViews equally spaced
        //(due to each TextView being a different width). Thus, all odd numbered views are
        //spacer views (have a weight of 1) views, while even view numbers
        // will be wrap contents (have weight of 0).
        val valueLabels = findViewById<LinearLayout>(R.id.values_labels_layout)

        // Total weight of views will be equal to the number of spacer views
        valueLabels!!.weightSum = steps.toFloat()
        // This adds one label per value with a spacer between each pair, so labels sit at even
        // child indexes and spacers at odd ones.
        for (i in 0..steps) {
            val size = TextView(context)

            // The original dimensions of these views are wrap contents
            val textLayout = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            size.layoutParams = textLayout
            size.gravity = Gravity.CENTER
            size.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.opacity_text_size))

            // The label shows startValue plus the offset, so label i matches seek bar progress i.
            size.text = (i + startValue).toString()
            size.setTextColor(context.getColor(R.color.color_text_default))
            valueLabels.addView(size)

            // Store max value of the width of the labels
            val childView = valueLabels.getChildAt(valueLabels.childCount - 1)
            // This map is keyed by the offset i, not by the child index, which is 2 * i.
            labelViews[i] = childView as TextView
            // Zero measure specs are UNSPECIFIED, so this gives the text's natural width before
            // any layout pass.
            childView.measure(0, 0)
            val childWidth = childView.getMeasuredWidth()

            if (maxChildWidth < childWidth) {
                maxChildWidth = childWidth
            }

            // Do not need an additional right spacer view
            if (i < steps) {
                valueLabels.addView(getSpaceView())
            }

        }

        // Once all values are added, set all the labels to the max width
        for (i in 0 until valueLabels.childCount step 2) {
            val child = valueLabels.getChildAt(i)
            setChildWidth(child)
        }

        // Add a listener for layout changes
        viewTreeObserver.addOnGlobalLayoutListener(SizePickerLayoutListener(this))

        //Set listeners to size_seek_bar
        val sizeSeekBar = findViewById<SeekBar>(R.id.seek_bar)
        sizeSeekBar.setOnSeekBarChangeListener(SizeSeekBarListener(this))
    }

    fun setOnValueChangeListener(progressChange: ProgressChangeListener?) {
        this.valueChangeListener = progressChange
    }

    fun setProgress(progress: Int) {
        // Progress is the offset from startValue, in the range 0..stopValue - startValue, not the
        // label value shown.
        val seekBar = findViewById<SeekBar>(R.id.seek_bar)!!
        seekBar.progress = progress
    }
}
