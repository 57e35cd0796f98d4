/*
 * Drives the splash screen. attachView compares the current date with a start-of-day reference and
 * may show an exit dialog or a warning instead of going on; otherwise loadStyle decides what style
 * work the stored project needs. The steps are chained through callbacks set on the shared
 * styleLoader: a changed project gets a full style, version 1 runs a reset and then a colour pass,
 * and version 2 runs only the colour pass. Each path ends in navigateNext, which posts the next
 * activity intent after 100 ms. The view is cast to SplashActivity throughout.
 */
package app.splash.startup;

import android.content.Intent;
import android.text.TextUtils;

import com.zenvezo.discovermobile.activities.splash.SplashActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.geopackage.load.GeofenceStyleTask;
import app.geopackage.load.MapStyleController;
import app.geopackage.load.StyleResetTask;
import app.geopackage.query.SharedPreferencesSettings;
import app.map.tasks.LayerRepository;
import app.navigation.TransportUtils;
import app.ui.exit.navigation.ActivityNavigator;
import app.ui.exit.navigation.IntentLaunchTask;
import com.zenvezo.discovermobile.R;

public class SplashPresenterImpl implements SplashPresenter {
    /**
     * Set by attachView and cleared by detachView. navigateNext and loadLayerColors return early
     * while it is null, so style callbacks that arrive after detach do nothing.
     */
    public SplashView view;
    /**
     * Not assigned in this class. loadStyle dereferences it, so it must be set before attachView
     * runs.
     */
    public app.sync.ServiceContainer styleSource;
    /**
     * Also not assigned here. loadStyle and loadLayerColors overwrite its callback and size fields
     * before starting each task.
     */
    public app.geopackage.load.MapStyleController styleLoader;

    @Override
    public void attachView(SplashView view) {
        this.view = view;
        // Reference date: today, with the hour-of-half-day, minute and millisecond fields set to
        // 0.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date build = calendar.getTime();
        // Kept as a long so each product is computed in long arithmetic: 30 days is 30*86,400,000
        // = 2,592,000,000 ms, which is above the int maximum.
        long millisecondDifference = 1;
        boolean dialogShown = false;
        Date now = ExpiryAndPathHelpers.currentDate();
        // If now is at or before the reference date, only the exit dialog is shown and style
        // loading never starts.
        boolean upgradeBuild = now.equals(build) || now.before(build);
        if(upgradeBuild) {
            final SplashActivity splashActivity = (SplashActivity) view;
            Objects.requireNonNull(splashActivity);
            // Confirming this dialog runs ExitAppOnClickListener, which finishes the activity and
            // kills the process.
            TransportUtils.showDialogWithListener(splashActivity,
                    2131690006, 2131689840, new ExitAppOnClickListener(splashActivity));
            // When this branch is not taken, the else-if chain checks windows of 1, 10, 20 and 30
            // days in ascending order, so only the first match shows its warning.
            dialogShown = true;
        }
        else if(ExpiryAndPathHelpers.isWithin(ExpiryAndPathHelpers.dateFromMillis(millisecondDifference * 1000 * 24 * 60 * 60), ExpiryAndPathHelpers.timeUntil(build))) {
            ((SplashActivity)this.view).showErrorDialog(2131689837);
            dialogShown = true;
        }
        else if(ExpiryAndPathHelpers.isWithin(ExpiryAndPathHelpers.dateFromMillis(millisecondDifference * 1000 * 10 * 24 * 60 * 60), ExpiryAndPathHelpers.timeUntil(build))) {
            ((SplashActivity)this.view).showErrorDialog(2131689836);
            dialogShown = true;
        }
        else if(ExpiryAndPathHelpers.isWithin(ExpiryAndPathHelpers.dateFromMillis(millisecondDifference * 1000 * 20 * 24 * 60 * 60), ExpiryAndPathHelpers.timeUntil(build))) {
            ((SplashActivity)this.view).showErrorDialog(2131689838);
            dialogShown = true;
        }
        else if(ExpiryAndPathHelpers.isWithin(ExpiryAndPathHelpers.dateFromMillis(millisecondDifference * 1000 * 30 * 24 * 60 * 60), ExpiryAndPathHelpers.timeUntil(build))) {
            ((SplashActivity)this.view).showErrorDialog(2131689839);
            dialogShown = true;
        }
        // Any dialog stops the flow here; style loading starts only when no date condition
        // matched.
        if(!dialogShown) {
            loadStyle();
        }
    }

    public void loadStyle() {
        // With an empty project name there is no style work, so the landing page opens directly at
        // the end of the method.
        if(!TextUtils.isEmpty(this.styleSource.backupSettings.project.getName())) {
            String project_id = this.styleSource.backupSettings.getBackupProjectName();
            LayerRepository provider = this.styleSource.layerRepository;
            Objects.requireNonNull(provider);
            boolean res = true;
            // A null backup name leaves res true, which skips the full style and falls through to
            // the version checks.
            if(project_id != null){
                res = project_id.equals(this.styleSource.layerRepository.database.prefs.getString("project_name_for_loaded_style", provider.database.gson.model.toJson(new ArrayList<Integer>())));
            }
            // The project differs from the one whose style was last loaded, so the whole style is
            // rebuilt with the layer colours and stroke sizes, and NavigationCallback then
            // navigates.
            if(!res){
                List<Integer> colorList = TransportUtils.loadColorList(((SplashActivity)this.view).getApplicationContext(), R.array.layer_colors);
                this.styleLoader.applyStyle(project_id, colorList, ((SplashActivity)this.view).getPixelSize(R.dimen.symbol_size), ((SplashActivity)this.view).getPixelSize(R.dimen.line_stroke_width), ((SplashActivity)this.view).getPixelSize(R.dimen.line_stroke_width), ((SplashActivity) this.view).getPixelSize(R.dimen.buffer_stroke_width), new NavigationCallback(this));
                return;
            }
            // A missing key reads as version 1. The reset task completes into LegacyStyleCallback,
            // which sets version 2 and calls loadLayerColors; its LayerStyleCallback then sets
            // version 3 and navigates.
            if(((SharedPreferencesSettings) this.styleSource.backupSettings.project).preferences.getInt("style_settings_version", 1) < 2) {
                MapStyleController provider2 = this.styleLoader;
                int polygonSize = ((SplashActivity)this.view).getPixelSize(R.dimen.line_stroke_width);
                // The callback and size are set before the task starts, so completion reaches
                // LegacyStyleCallback.
                provider2.callback = new LegacyStyleCallback(this, project_id);
                provider2.polygonSize = polygonSize;
                new StyleResetTask(provider2, project_id, null).execute(new Void[0]);
                return;
            }
            // Version 2 needs only the colour pass.
            if(((SharedPreferencesSettings) this.styleSource.backupSettings.project).preferences.getInt("style_settings_version", 1) < 3) {
                loadLayerColors(project_id);
                return;
            }
            // Version 3 or higher needs no style work.
            navigateNext();
            return;
        }
        SplashActivity splashActivity = (SplashActivity) this.view;
        ActivityNavigator navigator = splashActivity.tracker;
        WeakReference<SplashActivity> activityRef = splashActivity.activityRef;
        SplashActivity activity = activityRef.get();
        Intent intent = navigator.getLandingPageIntent(activity);
        // The launch is posted to the navigator's handler with a 100 ms delay instead of being
        // started at once.
        navigator.handler.postDelayed(new IntentLaunchTask(intent, activity), 100L);
    }

    public final void navigateNext() {
        // Nothing to navigate from once the view is detached; a new attach restarts the flow.
        if(this.view == null) {
            return;
        }
        // The boolean stored under the project name key chooses which of the two destination
        // intents is launched.
        if(this.styleSource.backupSettings.readBooleanOrFalse(this.styleSource.backupSettings.getBackupProjectName())) {
            SplashActivity splashActivity = (SplashActivity) this.view;
            ActivityNavigator navigator = splashActivity.tracker;
            WeakReference<SplashActivity> activityRef = splashActivity.activityRef;
            SplashActivity activity = activityRef.get();
            Intent intent = navigator.getMainIntent(activity);
            navigator.handler.postDelayed(new IntentLaunchTask(intent, activity), 100L);
        }
        else {
            SplashActivity splashActivity = (SplashActivity) this.view;
            ActivityNavigator navigator = splashActivity.tracker;
            WeakReference<SplashActivity> activityRef = splashActivity.activityRef;
            SplashActivity activity = activityRef.get();
            Intent intent = navigator.getSyleMexMainIntent(activity);
            navigator.handler.postDelayed(new IntentLaunchTask(intent, activity), 100L);
        }
    }

    public final void loadLayerColors(String project_id) {
        // Nothing to recolor for once the view is detached; a new attach restarts the flow.
        if(this.view == null) {
            return;
        }
        List<Integer> colorList = TransportUtils.loadColorList(((SplashActivity)this.view).getApplicationContext(), R.array.layer_colors);
        MapStyleController provider = this.styleLoader;
        int polygonSize = ((SplashActivity)this.view).getPixelSize(R.dimen.line_stroke_width);
        int bufferSize = ((SplashActivity)this.view).getPixelSize(R.dimen.buffer_stroke_width);
        // The callback and sizes are written before execute, so the task started below sees them;
        // this replaces whatever callback an earlier step left on the shared loader.
        provider.callback = new LayerStyleCallback(this);
        provider.polygonSize = polygonSize;
        provider.bufferSize = bufferSize;
        // The task completes through LayerStyleCallback, which records version 3 and navigates.
        new GeofenceStyleTask(provider, project_id, colorList, null).execute(new Void[0]);
    }

    @Override
    public void detachView() {
        // After this, style callbacks stop at the null checks in navigateNext and loadLayerColors.
        this.view = null;
    }
}
