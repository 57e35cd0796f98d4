package app.tooltip.popup

import android.view.ViewTreeObserver

/**
 * Keeps the arrow of a shown popup pointing at the hole when a later layout moves the popup, for
 * example when clipping to the screen shifts it. Removed when the popup is dismissed.
 */
class TooltipScrollListener(private val popup: TooltipPopupWindow) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (popup.dismissed) return
        pointArrowAtHole(popup)
    }

    companion object {
        /**
         * Slides the arrow along its side of the popup until its tip lines up with the centre of
         * popup.holeRect, staying within the popup.
         */
        fun pointArrowAtHole(popup: TooltipPopupWindow) {
            val container = popup.containerLayout
            val arrow = popup.arrowView
            val location = IntArray(2)
            container.getLocationOnScreen(location)
            val hole = popup.holeRect
            val gravity = popup.tooltipBuilder.gravity
            if (gravity == 1 || gravity == 3) {
                val wanted = hole.centerX() - location[0] - arrow.left - arrow.width / 2f
                val max = (container.width - arrow.width - arrow.left).toFloat()
                arrow.translationX = wanted.coerceIn(-arrow.left.toFloat(), maxOf(max, -arrow.left.toFloat()))
            } else {
                val wanted = hole.centerY() - location[1] - arrow.top - arrow.height / 2f
                val max = (container.height - arrow.height - arrow.top).toFloat()
                arrow.translationY = wanted.coerceIn(-arrow.top.toFloat(), maxOf(max, -arrow.top.toFloat()))
            }
        }
    }
}
