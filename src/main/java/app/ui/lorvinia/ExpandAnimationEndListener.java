/*
 * Runs when an expand height animation ends. It clears hasEdits, sets hasErrors and clears the
 * presenter's isCollapsed flag, so later show or hide requests are no longer blocked. It does not
 * check whether the view still exists.
 */
package app.ui.lorvinia;

import android.animation.Animator;

public final class ExpandAnimationEndListener extends ExpandableSheetFragment.SimpleAnimatorListener {
    public final ExpandableSheetFragment host;

    public ExpandAnimationEndListener(ExpandableSheetFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.hasEdits = false;
        host.hasErrors = true;
        ((ExpanderPresenterBase) host.getPresenter2()).isCollapsed = false;
    }
}
