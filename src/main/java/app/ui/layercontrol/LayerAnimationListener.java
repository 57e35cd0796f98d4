/*
 * Tracks a layer row's animation in the view holder's animating flag. The flag is set on start and
 * cleared at once on cancel; after a normal end, a posted ResetFlagRunnable clears it 500 ms
 * later. On end, the listener also runs the pending visibility toggle, if one is set, through the
 * pair's presenter.
 */
package app.ui.layercontrol;

import android.animation.Animator;
import android.os.Handler;

import com.zenvezo.discovermobile.layercontrol.LayerControlAdapter;

import app.layer.ui.LayerPair;

/**
 * Keeps the view holder's animating flag up to date and, once the
 * animation ends, runs the pending visibility toggle.
 */
public class LayerAnimationListener implements Animator.AnimatorListener  {
    public final LayerControlAdapter.LayerControlViewHolder viewHolder;
    public final LayerPair pendingAction;

    public LayerAnimationListener(LayerControlAdapter.LayerControlViewHolder viewHolder, LayerPair pendingAction) {
        this.viewHolder = viewHolder;
        this.pendingAction = pendingAction;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {
        viewHolder.animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Handler handler = new Handler();
        // The delay keeps code that checks the flag, such as LayerClickHandler's visibility
        // toggle, ignoring clicks for half a second after the animation.
        handler.postDelayed(new ResetFlagRunnable(this), 500L);

        LayerPair layerPair = pendingAction;

        if (layerPair != null) {
            layerPair.presenter.toggleLayerVisibility(layerPair.layer);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        viewHolder.animating = true;
    }

}
