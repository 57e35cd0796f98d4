/*
 * Drives the thematic legend's height from an animator. Each frame writes the animated integer as
 * the layout height and sets the params again so the layout updates. The bottom margin is set only
 * on the frame whose value equals the target.
 */
package app.ui.layercontrol;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter;

/**
 * Animates the height of the thematic legend towards the target height.
 */
public final class ThematicLegendHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final LayerControlAdapter.LayerControlViewHolder viewHolder;
    public final int targetHeight;

    public ThematicLegendHeightListener(LayerControlAdapter.LayerControlViewHolder viewHolder, int targetHeight) {
        this.viewHolder = viewHolder;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // fails.
        int height = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = viewHolder.mThematicLegendLayout.getLayoutParams();
        layoutParams.height = height;
        viewHolder.mThematicLegendLayout.setLayoutParams(layoutParams);
        // Once the target is reached, a collapsed legend gets a -1 bottom margin, an expanded one 0.
        if (targetHeight == height) {
            // Example: collapsing from 120 to target 0, the last frame gives height 0 and margin
            // -1; expanding to 120 gives margin 0. The layout params must be MarginLayoutParams
            // for the cast below.
            int bottomMargin = height == 0 ? -1 : 0;
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) viewHolder.mThematicLegendLayout.getLayoutParams();
            marginParams.bottomMargin = bottomMargin;
            viewHolder.mThematicLegendLayout.setLayoutParams(marginParams);
        }
    }
}
