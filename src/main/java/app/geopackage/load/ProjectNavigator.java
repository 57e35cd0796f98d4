package app.geopackage.load;

import android.content.Intent;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import app.landing.LandingPagePresenter;
import app.landing.LandingPageView;
import app.ui.exit.navigation.ActivityNavigator;
import app.ui.exit.navigation.IntentLaunchTask;

/**
 * Runs when the styles of the project opened from the landing page are loaded: leaves the landing
 * page for the map screen when the project holds spatial data, else for the table screen.
 */
public final class ProjectNavigator implements StyleCompleteCallback {
    public final StyleHost owner;

    public ProjectNavigator(StyleHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(String projectName) {
        LandingPagePresenter presenter = (LandingPagePresenter) owner;
        LandingPageView view = presenter.getView();
        // The landing page may have gone while the styles were loading.
        if (view == null) {
            return;
        }
        LandingPageActivity activity = (LandingPageActivity) view;
        ActivityNavigator navigator = activity.activityNavigation;
        boolean spatial = presenter.useCaseFactory.backupSettings.readBooleanOrFalse(projectName);
        Intent intent = spatial ? navigator.getMainIntent(activity) : navigator.getSyleMexMainIntent(activity);
        // Starts the screen and finishes the landing page.
        new IntentLaunchTask(intent, activity).run();
    }
}
