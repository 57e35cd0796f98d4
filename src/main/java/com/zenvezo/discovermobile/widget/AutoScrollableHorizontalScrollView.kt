package com.zenvezo.discovermobile.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import app.tooltip.Tooltip
import app.tooltip.TooltipBuilder
import app.tooltip.TooltipCallback
import app.tooltip.TooltipManager
import app.tooltip.popup.TooltipPosition
import app.tooltip.shape.TooltipShape
import java.util.concurrent.TimeUnit
import com.zenvezo.discovermobile.R

/**
 * A horizontal scroll view that keeps track of whether it is scrollable and, once it is, shows a
 * tooltip a single time.
 */
class AutoScrollableHorizontalScrollView @JvmOverloads constructor(
    context: Context?, set: AttributeSet?
) : HorizontalScrollView(context, set) {

    interface ScrollListener

    /**
     * Enqueued with this view's tooltip. While the tooltip shows, TooltipManager runs the view's
     * scroll animators back and forth; dismissing the tooltip stops them.
     */
    class TooltipCallbackImpl(@JvmField val scrollView: AutoScrollableHorizontalScrollView) : TooltipCallback {
        override fun dismiss() {
            listOf(scrollView.scrollToEndAnimator, scrollView.scrollToStartAnimator).forEach {
                it?.removeAllListeners()
                it?.cancel()
            }
        }
    }

    /**
     * True if the child view's width is larger than this view.
     */
    var isScrollable = false

    var tooltipShown = false
    var tooltip: Tooltip? = null
    @JvmField var scrollToStartAnimator: Animator? = null
    @JvmField var scrollToEndAnimator: Animator? = null
    @JvmField var tooltipListener: ScrollListener? = null

    init {
        // On each global layout, check if the visible width of this view is less than the width
        // of the child item that it's displaying. If it is, stop listening and show the tooltip
        // when a listener is set.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // With no child there is nothing to measure, so checking stops for good and
                // isScrollable stays false. A child added later is never checked.
                if (childCount <= 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                // Only the first child is compared.
                isScrollable = width < getChildAt(0).width
                if (isScrollable) {
                    // Checking continues on every layout while the view is not scrollable, and
                    // stops once it is. If tooltipListener is still null at that moment, this path
                    // never shows the tooltip.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    tooltipListener?.let { showTooltip() }
                }
            }
        })

        tooltipShown = false
    }

    private fun createTooltip(): Tooltip {
        val tooltipBuilder = TooltipBuilder(context)
            .apply {
                anchorView = this@AutoScrollableHorizontalScrollView
                setText(R.string.toolbar_scroll_tooltip)
                setPosition(TooltipPosition.BOTTOM)
                setShape(TooltipShape.RECTANGULAR)
                padding = 0
                setWidthAndColor(R.string.got_it, R.color.tooltip_dismiss_text)
            }
        return tooltipBuilder.build()
    }

    fun showTooltip() {
        // The guard keeps repeated calls from building and enqueuing more than one tooltip.
        if (tooltipShown) return
        tooltipShown = true
        tooltip = createTooltip()
        TooltipManager.INSTANCE.enqueue(tooltip!!, TooltipCallbackImpl(this))
    }

    fun animateScrollTo(scrollTo: Int): Animator {
        // "scrollX" is resolved by property name to setScrollX.
        return ObjectAnimator.ofInt(this, "scrollX", scrollTo).apply {
            // 2000 ms of scrolling after a 500 ms start delay.
            duration = TimeUnit.SECONDS.toMillis(2)
            startDelay = TimeUnit.MILLISECONDS.toMillis(500)
        }
    }

    fun getScrollToStartAnimator(): Animator {
        return animateScrollTo(0)
    }

    fun getScrollToEndAnimator(): Animator {
        // Requires a child, because getChildAt(0) returns null without one.
        val childWidth = getChildAt(0).width
        // The scroll range is the child's excess width. For example, a 1200 px child in an 800 px
        // view gives 400. A narrower child gives a negative target.
        val offset = childWidth - width
        return animateScrollTo(offset)
    }
}
