/*
 * App-wide holder of the current ActionMode that switches a mode on when none is active and
 * switches it off when the same mode is set again.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

public final class ActionModeLiveData extends MutableLiveData<ActionMode> {
    public static final ActionModeLiveData INSTANCE = new ActionModeLiveData();

    @Override
    public void setValue(ActionMode actionMode) {
        ActionMode current = getValue();
        if (current == null || actionMode == null) {
            super.setValue(actionMode);
        } else if (current == actionMode) {
            super.setValue(null);
        }
    }
}
