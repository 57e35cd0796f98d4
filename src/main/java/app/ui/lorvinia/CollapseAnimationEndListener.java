/*
 * Runs when a sheet's collapse height animation ends. If the fragment still has a view, it sets
 * hasEdits, enables the save_item control when one is found, clears the presenter's isCollapsed
 * flag and calls onSheetReady. With no view it only clears the flag. ExpanderBase.hideAndReset
 * creates it and hands it to animateHeight.
 */
package app.ui.lorvinia;

import android.animation.Animator;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;

public final class CollapseAnimationEndListener extends ExpandableSheetFragment.SimpleAnimatorListener {
    public final ExpandableSheetFragment host;

    public CollapseAnimationEndListener(ExpandableSheetFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation can end after the fragment's view is destroyed, so requireView below would
        // throw without this check.
        if (host.getView() == null) {
            // The flag is still cleared, so a later show can run after the view is recreated.
            ((ExpanderPresenterBase) host.getPresenter2()).isCollapsed = false;
            return;
        }
        host.hasEdits = true;
        // findViewById may return null if the layout lacks the control, hence the check.
        ItemActionsConstraintLayout save = (ItemActionsConstraintLayout) host.requireView().findViewById(R.id.save_item);
        if (save != null) {
            save.setEnabled(true);
        }
        ((ExpanderPresenterBase) host.getPresenter2()).isCollapsed = false;
        // Called last, so the host sees the flag already cleared and save already enabled.
        host.onSheetReady();
    }
}
