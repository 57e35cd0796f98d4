/*
 * Shared presenter state for line editing: the holder used to reach the map, and the last node
 * count that drives the undo button.
 */
package app.map.linedit;

import app.map.dialog.ConfirmDialog;

public abstract class BaseLineEditPresenter extends ConfirmDialog implements LineEditContract {

    public LineFragmentHolder holder;

    public int undoState = 0;

    public final void updateUndoState(int state) {
        // Only a step from 0 to 1 shows the undo button and only 1 to 0 hides it; for example, 1
        // to 2 leaves it unchanged.
        if (state == 1 && undoState == state - 1) {
            ((BaseLineEditFragment) getListener()).getFinishItemLayout().setUndoButtonVisibility(true);
        } else if (state == 0 && undoState == 1) {
            ((BaseLineEditFragment) getListener()).getFinishItemLayout().setUndoButtonVisibility(false);
        }

        undoState = state;
    }

    @Override
    public LineEditView getListener() {
        return (LineEditView) super.getListener();
    }

}
