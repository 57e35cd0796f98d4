package app.tooltip.popup

import android.view.ViewTreeObserver

/**
 * Registered by TooltipPositioner before it first places the popup. On the layout after that
 * placement it points the arrow at the hole and hands over to the popup's layoutListener, which
 * shows it.
 */
class TooltipGlobalLayoutListener(private val popup: TooltipPopupWindow) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val observer = popup.getContentView().viewTreeObserver
        observer.removeOnGlobalLayoutListener(this)
        if (popup.dismissed) return
        TooltipScrollListener.pointArrowAtHole(popup)
        observer.addOnGlobalLayoutListener(popup.layoutListener)
    }
}
