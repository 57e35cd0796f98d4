/*
 * A one-shot layout listener that aligns a size picker's decorations with its seek bar thumb.
 * After the first layout it reads the thumb's width and pads the seek bar by half of it on each
 * side, so the thumb's center can reach both ends. It then offsets the left and right circles and
 * the value labels so their centers line up with those end points.
 */
package app.ui.sizepicker

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.sizepicker.SizePickerLayout

class SizePickerLayoutListener(private val layout: SizePickerLayout) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        // Once the layout is done, we don't want to receive callbacks anymore.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val seekBar = layout.findViewById<SeekBar>(R.id.seek_bar)
        val thumb = seekBar.thumb
        // A thumb 40 wide gives 20.
        val thumbRadius = (thumb.bounds.right - thumb.bounds.left) / 2

        layout.findViewById<SeekBar>(R.id.seek_bar).setPadding(thumbRadius, 0, thumbRadius, 0)

        // measure(0, 0) passes UNSPECIFIED for both dimensions, so measuredWidth becomes the
        // image's natural width.
        layout.findViewById<ImageView>(R.id.left_circle).measure(0, 0)

        // Holds the full width; halving it below gives the offset to the circle's center.
        val leftCircleRadius = layout.findViewById<ImageView>(R.id.left_circle).measuredWidth
        val leftCircleLayoutParams = layout.findViewById<ImageView>(R.id.left_circle).layoutParams
                as ViewGroup.MarginLayoutParams
        // With thumbRadius 20 and a circle 16 wide the margin is 12, which puts the center at 20;
        // a circle wider than the thumb gets a negative margin.
        leftCircleLayoutParams.setMargins(thumbRadius - leftCircleRadius / 2, 0, 0, 0)
        // Assigning layoutParams again requests a new layout, which is how the changed margin
        // takes effect.
        layout.findViewById<ImageView>(R.id.left_circle).layoutParams = leftCircleLayoutParams

        layout.findViewById<ImageView>(R.id.right_circle).measure(0, 0)

        val rightCircleRadius = layout.findViewById<ImageView>(R.id.right_circle).measuredWidth
        val rightCircleLayoutParams = layout.findViewById<ImageView>(R.id.right_circle).layoutParams
                as ViewGroup.MarginLayoutParams
        rightCircleLayoutParams.setMargins(0, 0, thumbRadius - rightCircleRadius / 2, 0)
        layout.findViewById<ImageView>(R.id.right_circle).layoutParams = rightCircleLayoutParams

        // Half of layout.maxChildWidth is subtracted so that a label of that width is centered
        // over each end of the track.
        layout.findViewById<LinearLayout>(R.id.values_labels_layout).setPadding(
                thumbRadius - layout.maxChildWidth / 2,
                layout.findViewById<LinearLayout>(R.id.values_labels_layout).paddingTop,
                thumbRadius - layout.maxChildWidth / 2,
                layout.findViewById<LinearLayout>(R.id.values_labels_layout).paddingBottom)
    }
}
