package com.zenvezo.discovermobile.widget.floatingpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout

class FloatingPanel @JvmOverloads constructor(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr, 0) {
    // screen size
    private val screenWidth: Int
    private val screenHeight: Int

    // margins when postioning the view in tht window
    private val edgeMargin = 20

    // use to store the initial position of the view
    private var dragStartViewX: Float = 0.toFloat()
    private var dragStartViewY: Float = 0.toFloat()

    // use to store the initial position of the finger when the drag started
    private var touchDownX: Float = 0.toFloat()
    private var touchDownY: Float = 0.toFloat()

    init {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        screenWidth = metrics.widthPixels

        val display1 = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics1 = DisplayMetrics()
        display1.getMetrics(metrics1)
        screenHeight = metrics1.heightPixels
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // if the touch event occurs within the bounds of the panel
        // , then we'll start recording detect the dragging movements and relocating it accordingly
        when (event?.actionMasked) {
            // Store both the view's start position and the finger's raw screen position, so each
            // move applies the total finger offset to the start position. Raw coordinates are used
            // because event.x is relative to the view, which moves during the drag.
            MotionEvent.ACTION_DOWN -> {
                dragStartViewX = x
                dragStartViewY = y
                touchDownX = event.rawX
                touchDownY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val eventX = event.rawX
                val eventY = event.rawY
                val newX = eventX - touchDownX
                val newY = eventY - touchDownY

                val newViewX = dragStartViewX + newX
                val newViewY = dragStartViewY + newY
                // Each axis is limited on its own, so a move blocked horizontally can still move
                // vertically. For example, with screenWidth 1080 and width 300, x is only set when
                // it is strictly between 20 and 760.
                if (newViewX + width < screenWidth - edgeMargin &&
                        newViewX > edgeMargin) {
                    x = newViewX
                }
                if (newViewY + height < screenHeight - edgeMargin &&
                        newViewY > edgeMargin) {
                    y = newViewY
                }
            }

        }
        // The event is always consumed, because returning false on ACTION_DOWN would stop the MOVE
        // events from arriving.
        return true
    }
}
