/*
 * Animator listener that calls updateMarkerPosition() on the controller when an animation ends, is
 * cancelled or repeats. It does nothing on start.
 */
package app.map;

import android.animation.Animator;

public class RedrawAnimatorListener implements Animator.AnimatorListener {
    public final MapDrawController controller;

    /**
     * The second argument is not stored; GpsMarkerController passes null for it.
     */
    public RedrawAnimatorListener(MapDrawController mapDrawController, LayerRefreshListener layerRefreshListener) {
        this.controller = mapDrawController;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.controller.updateMarkerPosition();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.controller.updateMarkerPosition();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        this.controller.updateMarkerPosition();
    }
}
