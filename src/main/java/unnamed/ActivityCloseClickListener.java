/*
 * Routes a view click to a BaseItemFragment, either hiding it through onHide2 or finishing its
 * presenter, selected by the caseId fixed at construction.
 */
package unnamed;

import android.view.View;

import app.ui.item.BaseItemFragment;

public final class ActivityCloseClickListener implements android.view.View.OnClickListener {
    public final int caseId;
    public final Object owner;

    public ActivityCloseClickListener(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // owner must be a BaseItemFragment. An unknown caseId throws a NullPointerException.
        switch (this.caseId) {
            case 0:
                ((BaseItemFragment) this.owner).onHide2();
                return;
            case 1:
                ((BaseItemFragment) this.owner).getPresenter().finish();
                return;
            default:
                throw null;
        }
    }
}
