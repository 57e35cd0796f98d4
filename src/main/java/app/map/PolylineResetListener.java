/*
 * Animator listener that, when an animation ends, sets both of the RouteDrawer's polylines to the
 * full shared allNodes list, skipping any polyline that is null.
 */
package app.map;

import android.animation.Animator;

import com.google.android.gms.maps.model.Polyline;

public final class PolylineResetListener implements Animator.AnimatorListener {
    public final RouteDrawer state;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still snaps the
     * lines to allNodes.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Polyline background = this.state.backgroundPolyline;
        if(background != null) {
            background.setPoints(RouteDrawer.allNodes);
        }

        Polyline route = this.state.routePolyline;
        if(route != null) {
            route.setPoints(RouteDrawer.allNodes);
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public PolylineResetListener(RouteDrawer state) {

        this.state = state;
    }
}
