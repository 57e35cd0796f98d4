package app.tooltip.popup

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver

/**
 * Shows the popup once it has been placed and its arrow aimed: the container, laid out invisible
 * so far, fades in. Later layouts are left to the popup's scrollListener.
 */
class TooltipLayoutListener(private val popup: TooltipPopupWindow) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val observer = popup.getContentView().viewTreeObserver
        observer.removeOnGlobalLayoutListener(this)
        if (popup.dismissed) return
        val container = popup.containerLayout
        container.alpha = 0f
        container.visibility = View.VISIBLE
        popup.animatorSet = AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f))
            duration = 300L
            start()
        }
        observer.addOnGlobalLayoutListener(popup.scrollListener)
    }
}
