/*
 * Abstract expander presenter holding expanded and pending flags. Its hideAndReset collapses the
 * host sheet and points the arrow icon down. Subclasses supply the host through getHost, which
 * must be an ExpandableSheetFragment because it is cast to one.
 */
package app.ui.lorvinia;

import com.zenvezo.discovermobile.R;

public abstract class ExpanderBase extends ExpanderPresenterBase implements ExpanderActions {

    /**
     * Members
     */

    public boolean isExpanded;
    public boolean isPending;

    public void hideAndReset() {
        ExpandableSheetFragment sheetFragment = (ExpandableSheetFragment) getHost();
        // Animates across the gap between the current and collapsed heights;
        // CollapseAnimationEndListener later re-enables save and clears isCollapsed.
        sheetFragment.animateHeight(1,
                sheetFragment.currentHeight - sheetFragment
                        .collapsedHeight,
                new CollapseAnimationEndListener(sheetFragment));
        ((ExpandableSheetFragment) getHost())
                .setArrowIcon(R.drawable.ic_down_arrow_black);
        // Cleared at once, before the collapse animation has finished.
        isExpanded = false;
    }

    /**
     * Accessors
     */

    public abstract ExpanderEventListener getHost();
}
