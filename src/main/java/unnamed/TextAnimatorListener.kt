/*
 * Updates a TextView on each animation frame: case 0 fades its alpha and swaps in new text, case 1
 * sets its height from an Int value.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView
import app.symbol.animation.TextSizeAnimator

class TextAnimatorListener(
		val switch: Int, val mFragment: Any, val mCtr: Any) :
		ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (switch) {
			0 -> {
				val animation = animation.animatedValue as Float
				val mFragment = mFragment as TextView
				// The text changes only while alpha is rising, for example from 0.2 to 0.3, and
				// only if it differs from mCtr.
				if (animation > mFragment.alpha && mFragment.text.toString() != (mCtr as String)) {
					mFragment.text = mCtr as String
				}
				mFragment.alpha = animation
			}
			// The TextSizeAnimator cast only checks the type; the frame is applied to the TextView
			// in mCtr.
			1 -> (mFragment as TextSizeAnimator).run {
				val view = mCtr as TextView
				view.layoutParams.height = animation.animatedValue as Int
				view.requestLayout()
			}
			else -> throw NullPointerException()
		}
	}
}
