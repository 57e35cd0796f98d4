/*
 * Confirm-dialog presenter that tracks a draw mode and shows or hides its view's undo button as
 * that mode moves between 0 and 1. It holds the draw listener and the geofence item listener that
 * BaseUndoFragment calls, and its undoEnabled flag records which half of the center-button toggle
 * comes next.
 */
package app.ui.draw.undo;

import app.map.GeofenceListener;
import app.map.dialog.ConfirmDialog;
import app.ui.draw.DrawActionListener;
import app.ui.draw.DrawView;

public abstract class UndoPresenter extends ConfirmDialog implements UndoActionListener, DrawView {

    /**
     * Starts true; BaseUndoFragment's center button flips it on every tap.
     */
    public boolean undoEnabled = true;

    @Override
    public void setDrawState(int newState) {
        // Visibility must be decided before mode changes, since it compares the new state with the
        // previous mode.
        this.updateUndoVisibility(newState);
        this.mode = newState;
    }

    @Override
    public void setDrawListener(GeofenceListener listener) {
        itemListener = listener;
    }

    // Shows the undo button on a 0 -> 1 state change and hides it on 1 -> 0
    public final void updateUndoVisibility(int newState) {
        // Any other pair, such as 1 to 1 or 0 to 2, leaves the button as it is. So the button
        // tracks only the 0 and 1 states.
        boolean matches = newState == 1 && this.mode == 0;
        if (matches) {
            UndoView view = this.getListener();
            if (view != null) {
                ((BaseUndoFragment) view).setUndoVisible(true);
            }
        } else {
            matches = newState == 0 && this.mode == 1;
            if (matches) {
                UndoView view = this.getListener();
                if (view != null) {
                    ((BaseUndoFragment) view).setUndoVisible(false);
                }
            }
        }

    }

    /**
     * Called by BaseUndoFragment's center button to start drawing or reattach this presenter.
     */
    public DrawActionListener drawListener;
    /**
     * Cast to MapDrawController when undo is tapped, so it must be one for undo to work.
     */
    public GeofenceListener itemListener;

    @Override
    public UndoView getListener() {
        // Narrows the inherited listener to UndoView; a listener of another type throws
        // ClassCastException here.
        return (UndoView)super.getListener();
    }

}
