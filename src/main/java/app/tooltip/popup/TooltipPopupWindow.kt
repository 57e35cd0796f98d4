/*
 * Builds the popup for a tooltip. It holds a rounded content box with text and an optional dismiss
 * button, plus an arrow in the same background color, placed side by side in a LinearLayout. The
 * builder's gravity, which is the arrow side, sets the container's orientation and whether the
 * arrow comes before or after the content. The container starts invisible, and dismiss ends any
 * running animator and unregisters the three layout listeners.
 */
package app.tooltip.popup

import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.tooltip.arrow.ArrowDrawable
import app.tooltip.arrow.ArrowView
import com.zenvezo.discovermobile.tooltip.R

class TooltipPopupWindow(val tooltipBuilder: TooltipBuilder) : PopupWindow(tooltipBuilder.context, null, R.attr.popupWindowStyle) {
    /**
     * This is the inner content box. getContentView() returns containerLayout instead, since that
     * is the view passed to setContentView.
     */
    private lateinit var contentView : ConstraintLayout
    @JvmField val margin = tooltipBuilder.context.resources.getDimension(R.dimen.popup_margin)
    var animatorSet : AnimatorSet? = null
    @JvmField var containerLayout : LinearLayout
    @JvmField var holeRect = RectF()
    var dismissed = false
    val arrowView: ImageView
    @JvmField val globalLayoutListener : TooltipGlobalLayoutListener
    val scrollListener : TooltipScrollListener
    val layoutListener : TooltipLayoutListener
    val arrowDrawable : Drawable
    /**
     * popup_rounded_corners must inflate as a GradientDrawable, or the cast throws. The bottom
     * padding is always 0.
     */
    private fun setDrawable() : TooltipContentLayout {
        return TooltipContentLayout(tooltipBuilder.context).apply content@{
            setBackgroundResource(R.drawable.popup_rounded_corners)
            (background as GradientDrawable).setColor(tooltipBuilder.backgroundColor)
            val paddingH = tooltipBuilder.paddingSide
            setPadding(paddingH, tooltipBuilder.paddingTop, paddingH, 0)
            val textColor = tooltipBuilder.textColor
            findViewById<TextView>(R.id.popup_tv).setTextColor(textColor)
            findViewById<TextView>(R.id.popup_tv).text = tooltipBuilder.text
            val dismissButtonTextRes = tooltipBuilder.dismissButtonText
            // The button keeps its layout default unless a text resource id is given. In that case
            // dismissButtonTextColor must be a color resource id, not a color.
            dismissButtonTextRes?.let {
                val dismissButtonTextColorRes = tooltipBuilder.dismissButtonTextColor
                findViewById<AppCompatButton>(R.id.dismiss_button).apply {
                    visibility = View.VISIBLE
                    setText(it)
                    setTextColor(this@content.resources.getColor(dismissButtonTextColorRes, this@content.context.theme))
                    setOnClickListener { dismiss() }
                }
            }
        }
    }

    init {
        this.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = false
            isClippingEnabled = false
        }
        // The arrow and the content box both take backgroundColor, so their fills match.
        arrowDrawable = ArrowDrawable(tooltipBuilder.backgroundColor, tooltipBuilder.gravity)
        arrowView = ArrowView(tooltipBuilder.context, arrowDrawable, tooltipBuilder.gravity)
        contentView = setDrawable()
        containerLayout = LinearLayout(tooltipBuilder.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // arrow side: 0 left, 1 top, 2 right, 3 bottom
            val orientation = tooltipBuilder.gravity
            // Example: gravity 0 or 2 (a left or right arrow) gives a horizontal row, while 1 or 3
            // gives a vertical column.
            this.orientation =  if (orientation == 0 || orientation == 2)
                LinearLayout.HORIZONTAL
            else LinearLayout.VERTICAL
            val margin : Int = if (tooltipBuilder.hasMargin) {
                tooltipBuilder.margin.toInt()
            } else {
                0
            }
            // Padding goes only on the two ends of the main axis, for example left and right for a
            // horizontal row.
            if (tooltipBuilder.gravity == 0 || tooltipBuilder.gravity == 2) {
                setPadding(margin, 0, margin, 0)
            } else {
                setPadding(0, margin, 0, margin)
            }
            // The order follows the arrow side. Gravity 2 or 3 puts the arrow after the content
            // (right or bottom), and 0 or 1 puts it before.
            if (tooltipBuilder.gravity == 3 || tooltipBuilder.gravity == 2) {
                addView(contentView)
                addView(arrowView)
            } else {
                addView(arrowView)
                addView(contentView)
            }
            // This uses the window's width and height, already set to WRAP_CONTENT above. Weight 0
            // keeps the box at its wrapped size, and CENTER aligns it across the row or column.
            contentView.layoutParams = LinearLayout.LayoutParams(this@TooltipPopupWindow.width, this@TooltipPopupWindow.height, 0f).apply { gravity = Gravity.CENTER }
            // INVISIBLE still measures and lays out the container but does not draw it.
            visibility = View.INVISIBLE
        }
        setContentView(containerLayout)
        // These are created only after setContentView, so each listener receives a window whose
        // content is already in place.
        globalLayoutListener = TooltipGlobalLayoutListener(this@TooltipPopupWindow)
        scrollListener = TooltipScrollListener(this@TooltipPopupWindow)
        layoutListener = TooltipLayoutListener(this@TooltipPopupWindow)
    }

    override fun dismiss() {
        super.dismiss()
        dismissed = true
        // Listeners are removed before end(), so ending the animation does not run their end
        // callbacks.
        animatorSet?.let {
            it.removeAllListeners()
            it.end()
            it.cancel()
            animatorSet = null
        }
        getContentView().viewTreeObserver
                .removeOnGlobalLayoutListener(globalLayoutListener)
        getContentView().viewTreeObserver
                .removeOnGlobalLayoutListener(scrollListener)
        getContentView().viewTreeObserver
                .removeOnGlobalLayoutListener(layoutListener)
    }

}
