/*
 * Animates a view's bottom margin from zero up to bottomMargin; the view must have
 * ConstraintLayout params.
 */
package app.lorvinia.style.tabs

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout

class BottomMarginAnimation(private val view: View, private val bottomMargin: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Growth is linear in interpolated time; for example, bottomMargin 200 at 0.5 gives 100.
        params.bottomMargin = (bottomMargin * interpolatedTime).toInt()
        view.layoutParams = params
    }
}
