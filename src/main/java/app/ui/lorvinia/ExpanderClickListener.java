/*
 * Click listener that ignores which view was clicked and always calls its sheet's
 * disableSaveIfInvalid.
 */
package app.ui.lorvinia;

import android.view.View;

public final class ExpanderClickListener implements View.OnClickListener {
    public final ExpandableSheetFragment owner;

    public ExpanderClickListener(ExpandableSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.disableSaveIfInvalid();
    }
}
