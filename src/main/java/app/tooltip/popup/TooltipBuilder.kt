package app.tooltip.popup

import android.content.Context
import com.zenvezo.discovermobile.tooltip.R

/**
 * Settings of a TooltipPopupWindow, filled by Tooltip. gravity is the side of the box the arrow
 * is drawn on (0 left, 1 top, 2 right, 3 bottom); dismissButtonText and dismissButtonTextColor are
 * resource ids, and without a text id the popup has no dismiss button.
 */
class TooltipBuilder(val context: Context) {
    var gravity: Int = 1
    var backgroundColor: Int = 0
    var textColor: Int = 0
    var text: CharSequence = ""
    var position: TooltipPosition = TooltipPosition.BOTTOM
    var dismissButtonText: Int? = null
    var dismissButtonTextColor: Int = R.color.dark_grey
    /** Whether the box keeps a margin from the arrow's side of the popup. */
    var hasMargin: Boolean = true
    val margin: Float = context.resources.getDimension(R.dimen.popup_margin)
    val paddingSide: Int = context.resources.getDimensionPixelSize(R.dimen.tooltip_padding_left_right)
    val paddingTop: Int = context.resources.getDimensionPixelSize(R.dimen.tooltip_padding_top)
}
