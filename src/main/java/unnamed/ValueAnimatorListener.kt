/*
 * Applies an animated Int either as a view height through ResizeTouchListener or as a TextView
 * text size.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.TypedValue
import android.widget.TextView
import app.map.gesture.ResizeTouchListener

class ValueAnimatorListener(val switch: Int, val mFragment: Any) :
		ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (switch) {
			0 -> (mFragment as ResizeTouchListener).setViewHeight((animation.animatedValue as Int).toFloat())
			// COMPLEX_UNIT_PX takes the value as raw pixels with no density scaling, so 48 gives
			// 48 px.
			1 -> (mFragment as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX,
					(animation.animatedValue as Int).toFloat())
			else -> throw NullPointerException()
		}
	}
}
