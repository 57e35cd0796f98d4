/*
 * Runs at the end of the show slide and calls the presenter's onExpandFinished, which clears
 * isCollapsed and leaves the panel marked as shown.
 */
package app.ui.lorvinia;

import android.view.animation.Animation;

public final class ShowAnimationListener implements Animation.AnimationListener {
    public final ExpanderFragmentBase host;

    public ShowAnimationListener(ExpanderFragmentBase host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.host.getLorviNiaPresenter().onExpandFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
