/*
 * Dialog click listener that opens a named project: whichever button is pressed, it takes the
 * activity's presenter and calls openProject with the stored name.
 */
package app.landing;

import android.content.DialogInterface;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

public final class ProjectOpenClickListener implements DialogInterface.OnClickListener {
    public final LandingPageActivity activity;

    public final String projectName;

    public ProjectOpenClickListener(LandingPageActivity activity, String projectName) {
        super();
        this.activity = activity;
        this.projectName = projectName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The presenter must be a LandingPagePresenter at runtime, or the cast on the next line
        // throws ClassCastException.
        LandingPagePresenterContract presenter = this.activity.getLandingPagePresenter();
        ((LandingPagePresenter) presenter).openProject(this.projectName);
    }
}
