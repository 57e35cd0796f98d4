/*
 * Runnable that shows a message dialog titled import_already_exists_title, with the stored project
 * name formatted into the import_already_exists string. Keeping the activity and name as fields
 * lets the dialog be shown later from another thread's post.
 */
package app.landing;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import app.navigation.TransportUtils;
import com.zenvezo.discovermobile.R;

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
        TransportUtils.showMessageDialog(activity, R.string.import_already_exists_title, String.format(activity.getString(R.string.import_already_exists), projectName));
    }
}
