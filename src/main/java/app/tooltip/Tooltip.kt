/*
 * Wraps a TooltipPopupWindow for an anchor view. The constructor copies builder values, maps the
 * position to an arrow side, picks the parent view, and builds the popup with this object as its
 * dismiss listener. onDismiss tears things down in order: the overlay view, the two layout
 * listeners, then the popup. When animatorKey is set, it also clears TooltipManager's current
 * tooltip and calls showNext.
 */
package app.tooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.tooltip.popup.TooltipPopupWindow
import app.tooltip.popup.TooltipPosition
import app.tooltip.view.ShapeView
import app.tooltip.shape.TooltipShape
import com.zenvezo.discovermobile.tooltip.R

class Tooltip(builder : TooltipBuilder) : PopupWindow.OnDismissListener {

    @JvmField var position: TooltipPosition
    var gravity: Int = 0
    var text: CharSequence
    @JvmField var dismissButtonText: Int?
    @JvmField var context: Context
    @JvmField var dismissed = false
    @JvmField var animatorKey: DismissListenerAdapter? = null
    @JvmField var alignment: TooltipShape? = null
    @JvmField var parentView: ViewGroup? = null
    @JvmField var tooltipView: ShapeView? = null
    var offsetX = 0
    var offsetY = 0
    @JvmField var duration = 0
    @JvmField var anchorView: View
    /**
     * Holds a color resource id, not a color. The init block replaces it with builder.shadowColor
     * and passes it on as dismissButtonTextColor, which the popup resolves with getColor.
     */
    var backgroundColor: Int = R.color.dark_grey
    @JvmField val layoutChangeListener: TooltipPositioner
    @JvmField val scrollChangeListener: TooltipDismissOnDetach
    @JvmField var popupWindow: TooltipPopupWindow? = null

    init {
        context = builder.context
        position = builder.position
        text = builder.text
        anchorView = builder.anchorView!!
        // arrow side of the popup: 0 left, 1 top, 2 right, 3 bottom
        when (position.ordinal) {
            0 -> gravity = 2
            1 -> gravity = 3
            2 -> gravity = 0
            else -> gravity = 1
        }
        var rootView = anchorView.rootView as ViewGroup
        // Steps one level down when the root holds only a FrameLayout. parentView is the group
        // from which onDismiss later removes tooltipView.
        if (rootView.childCount == 1 && rootView.getChildAt(0) is FrameLayout) {
            rootView = rootView.getChildAt(0) as ViewGroup
        }
        parentView = rootView
        alignment = builder.shape
        // Here the offset fields only carry builder colors: offsetX takes textColor and offsetY
        // takes backgroundColor, and both go to the popup builder below.
        offsetX = builder.textColor
        offsetY  = builder.backgroundColor
        duration = builder.padding
        dismissButtonText = builder.widthPx
        backgroundColor = builder.shadowColor
        val tooltipBuilder =  app.tooltip.popup.TooltipBuilder(context).apply {
            gravity = this@Tooltip.gravity
            backgroundColor = offsetY
            textColor = offsetX
            // With no margin, the popup's container gets zero padding around the content and the
            // arrow.
            hasMargin = false
            text = this@Tooltip.text
            position = this@Tooltip.position
            dismissButtonText = this@Tooltip.dismissButtonText
            dismissButtonTextColor = this@Tooltip.backgroundColor
        }
        popupWindow = TooltipPopupWindow(tooltipBuilder).apply {
            setOnDismissListener(this@Tooltip)
        }
        layoutChangeListener = TooltipPositioner(this)
        scrollChangeListener = TooltipDismissOnDetach(this)
    }
    companion object {
        @JvmField val TAG = Tooltip::class.java.simpleName
    }

    override fun onDismiss() {
        dismissed = true

        if (parentView != null && tooltipView != null) {
            parentView!!.removeView(tooltipView)
        }
        parentView = null
        tooltipView = null

        // Calling dismiss here also runs TooltipPopupWindow.dismiss, which ends its animator and
        // removes its own three listeners.
        if (popupWindow != null) {
            popupWindow!!
                    .contentView
                    .viewTreeObserver
                    .removeOnGlobalLayoutListener(layoutChangeListener)
            popupWindow!!
                    .contentView
                    .viewTreeObserver
                    .removeOnGlobalLayoutListener(scrollChangeListener)
            popupWindow!!.dismiss()
            popupWindow = null
        }

        // Only a tooltip with animatorKey set touches TooltipManager; any other tooltip just
        // closes.
        if (animatorKey != null) {
            // clear the manager's current tooltip
            TooltipManager.currentTooltip = null
            // Let the scroll callback cancel its scroll animations.
            val scrollViewCallback = TooltipManager.callbacks[animatorKey!!.tooltip]
            scrollViewCallback?.dismiss()
            TooltipManager.INSTANCE.showNext()
        }
    }

}
