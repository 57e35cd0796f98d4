package app.landing;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import app.navigation.TransportUtils;

/**
 * Runnable that shows a message dialog with the project name formatted into a string resource.
 */
public final class ProjectAlreadyOpenedNotifier implements Runnable {
    public final LandingPageActivity activity;

    public final String projectName;

    public ProjectAlreadyOpenedNotifier(LandingPageActivity activity, String projectName) {
        super();
        this.activity = activity;
        this.projectName = projectName;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        String projectName = this.projectName;
        TransportUtils.showMessageDialog(activity, 2131689739, String.format(activity.getString(2131689738), projectName));
    }
}
