/*
 * Turns touches on the fast scroller into scroll progress: presses and moves mark a drag and set
 * progress from the touch position along the track, and lifting the finger ends the drag.
 */
package app.scroll

import android.view.MotionEvent
import android.view.View
import com.zenvezo.discovermobile.generic_ui.recyclerviewfastscroll.FastScroller

/**
 * Fast scroll touch listener.
 */
class FastScrollerTouchListener (
        /**
         * Scrollbar
         */
        private val scroller: FastScroller
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Asks parents not to intercept the gesture so the scroller keeps receiving each of its
        // events.
        scroller.requestDisallowInterceptTouchEvent(true)

        when (event.action) {
            // Indicate handle has been pressed via dragged
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                scroller.drag = true

                val percent: Float

                // Position of the touch along the scroller, relative to the free track length
                percent = scroller.arrow
                        ?.let {
                            // A touch at 500 over a parent at 100, in a scroller 1000 tall with a
                            // handle 200 tall, gives 400 / 800 = 0.5; with no arrow the progress
                            // is 0.
                            if (scroller.isVertical) {
                                val rawY = event.rawY
                                val arrowOffsets = intArrayOf(0, it.y.toInt())
                                val arrowParent = it.parent as View
                                // getLocationInWindow overwrites both entries with the parent's
                                // window position, so the arrow offset put in the array first is
                                // replaced.
                                arrowParent.getLocationInWindow(arrowOffsets)
                                (rawY - arrowOffsets[1]) / (scroller.height - it.height)
                            } else {
                                val rawX = event.rawX
                                val arrowOffsets = intArrayOf(it.x.toInt(), 0)
                                val arrowParent = it.parent as View
                                arrowParent.getLocationInWindow(arrowOffsets)

                                (rawX - arrowOffsets[0]) / (scroller.width - it.width)
                            }
                        }
                        ?: 0f

                scroller.setProgress(percent)
                return true
            }

            // Release drag indicator
            MotionEvent.ACTION_UP -> {
                // Other actions, including cancel, return false and leave drag as it was.
                scroller.drag = false
                return true
            }

            else -> return false
        }
    }
}
