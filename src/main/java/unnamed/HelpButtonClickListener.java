/*
 * Back and next buttons of HelpActivity: caseId 0 moves to the previous help page and 1 moves to
 * the next. The activity field is cast to HelpActivity on every click.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.activities.help.HelpActivity;

import java.util.ArrayList;

public final class HelpButtonClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object activity;

    public HelpButtonClickListener(int caseId, Object activity) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any caseId other than 0 or 1 throws a NullPointerException.
        switch (this.caseId) {
            case 0:
                HelpActivity helpActivity = (HelpActivity) this.activity;
                helpActivity.goToPreviousPage();
                return;
            case 1:
                HelpActivity helpActivity2 = (HelpActivity) this.activity;
                helpActivity2.goToNextPage();
                return;
            default:
                throw null;
        }
    }
}
