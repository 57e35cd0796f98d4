/*
 * Routes a view click to one of two ExpandableSheetFragment actions, chosen by the caseId given at
 * construction. host must be that fragment, or the cast in onClick fails.
 */
package unnamed;

import android.view.View;

import app.ui.lorvinia.ExpandableSheetFragment;

public final class ActionClickListener3 implements android.view.View.OnClickListener {
    public final int caseId;
    public final Object host;

    public ActionClickListener3(int caseId, Object host) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // caseId 0 runs disableSaveIfInvalid and 1 runs disableSaveAndAnimate. Any other value
        // throws a NullPointerException.
        switch (this.caseId) {
            case 0:
                ((ExpandableSheetFragment) this.host).disableSaveIfInvalid();
                return;
            case 1:
                ((ExpandableSheetFragment) this.host).disableSaveAndAnimate();
                return;
            default:
                throw null;
        }
    }
}
