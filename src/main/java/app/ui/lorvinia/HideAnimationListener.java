/*
 * Runs at the end of the hide slide. It resets both presenter flags, so a new show can start, and
 * then calls onDismiss on the view, which forwards it to the fragment's DismissListener.
 */
package app.ui.lorvinia;

import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final ExpanderFragmentBase host;

    public HideAnimationListener(ExpanderFragmentBase host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final ExpanderPresenterBase expanderPresenter = (ExpanderPresenterBase) host.getLorviNiaPresenter();

        // The flags are reset before the detached check, so they are correct even when the view is
        // gone.
        expanderPresenter.isCollapsed = false;
        expanderPresenter.isAnimating = false;
        if (expanderPresenter.isDetached()) {
            return;
        }
        expanderPresenter.getView().onDismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
