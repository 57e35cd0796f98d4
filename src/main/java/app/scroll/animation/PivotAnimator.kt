/*
 * Loads an enter and an exit animator set for one view, delaying only the enter set, and places
 * the view's pivot at fixed fractions of its measured size.
 */
package app.scroll.animation

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View

open class PivotAnimator constructor(
        val view: View,
        exitAnimatorRes: Int,
        enterAnimatorRes: Int,
        private val pivotXRatio: Float,
        private val pivotYRatio: Float,
        startDelay: Int) {
    var enterAnimator: AnimatorSet
        protected set

    var exitAnimator: AnimatorSet
        protected set

    init {
        // enter
        enterAnimator = AnimatorInflater.loadAnimator(view.context, enterAnimatorRes) as AnimatorSet
        enterAnimator.startDelay = startDelay.toLong()
        enterAnimator.setTarget(view)

        // exit
        exitAnimator = AnimatorInflater.loadAnimator(view.context, exitAnimatorRes) as AnimatorSet
        exitAnimator.setTarget(view)

        enterAnimator.addListener(FadeOutListener(this))

        updatePivot()
    }

    /**
     * Measured sizes are zero before layout, so call this again once the view is measured: a width
     * of 200 with a ratio of 0.5 puts pivotX at 100.
     */
    fun updatePivot() {
        view.pivotX = view.measuredWidth * pivotXRatio
        view.pivotY = view.measuredHeight * pivotYRatio
    }


}
