/*
 * Toolbar click listener that starts one of four action modes by setting the shared
 * ActionModeLiveData: create, view, edit or delete for kinds 0 to 3.
 */
package unnamed;

import android.view.View;

import app.events.ActionMode;
import app.events.ActionModeLiveData;

import com.zenvezo.discovermobile.sylemex_ui.customviews.toolbar.SyleMexToolbar;

public final class SyleMexToolbarClickListener implements View.OnClickListener {

    public final int kind;
    public final Object toolbar;

    public SyleMexToolbarClickListener(int kind, Object toolbar) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // A mode is set only while none is active. A second tap during an action is
                // ignored until the value returns to null, as ResultAction kind 3 does.
                if (ActionModeLiveData.INSTANCE.getValue() == null) ActionModeLiveData.INSTANCE.setValue(ActionMode.CREATE);
                return;
            case 1:
                if (ActionModeLiveData.INSTANCE.getValue() == null) ActionModeLiveData.INSTANCE.setValue(ActionMode.VIEW);
                return;
            case 2:
                if (ActionModeLiveData.INSTANCE.getValue() == null) ActionModeLiveData.INSTANCE.setValue(ActionMode.EDIT);
                return;
            case 3:
                if (ActionModeLiveData.INSTANCE.getValue() == null) ActionModeLiveData.INSTANCE.setValue(ActionMode.DELETE);
                return;
        }
        // Other kinds throw NullPointerException.
        throw null;
    }
}
