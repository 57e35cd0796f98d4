/*
 * Supplies the fast scroller's animation holders. On first request, the holder for the handle is
 * built from the handle view with the default show and hide animators and then cached; the default
 * holder is always null.
 */
package app.scroll.animation;

import android.view.View;

import com.zenvezo.discovermobile.generic_ui.R;
import com.zenvezo.discovermobile.generic_ui.recyclerviewfastscroll.FastScroller;

public abstract class FastScrollViewProvider {
    public FastScroller scroller;
    public ScrollerAnimationHolder animationHolder;

    /**
     * Lazily builds the animation holder for the handle view; stays null
     * while there is no handle view.
     */
    public final ScrollerAnimationHolder getAnimationHolder() {
        if (animationHolder == null) {
            // The provider must be a FastScrollViewsHolder, because the handle view is read
            // through this cast; any other subclass fails with a ClassCastException.
            View handleView = ((FastScrollViewsHolder)this).handleView;

            ScrollerAnimationHolder builtHolder = null;

            if (handleView != null) {
                int showAnim = R.animator.fastscroll_default_show;
                int hideAnim = R.animator.fastscroll_default_hide;
                float hiddenOffset = 1.0F;
                float shownOffset = 1.0F;
                int pivotAnimatorDuration = 1000;

                PivotAnimator pivotAnimator = new PivotAnimator(
                        handleView, showAnim, hideAnim, shownOffset, hiddenOffset, pivotAnimatorDuration
                );
                ScrollerAnimationHolder retVal = new ScrollerAnimationHolder(pivotAnimator);

                builtHolder = retVal;
            }

            // With no handle view the field stays null, so a later call tries again once a handle
            // is set.
            animationHolder = builtHolder;
        }

        return animationHolder;
    }

    /**
     * No default animation holder is provided.
     *
     * @return always null.
     */
    public final ScrollerAnimationHolder getDefaultAnimationHolder() {
        return null;
    }
}
