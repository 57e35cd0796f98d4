/*
 * Reacts to the stored project name. A null or empty name sends the user to the landing page and
 * closes the main activity. Otherwise a loading spinner is shown and removed on a fixed delay, and
 * the project named in settings is checked for existence. If the project exists, its name goes to
 * the toolbar and two IO coroutines prepare the project and load media paths, after which
 * onProjectOpened runs and action mode is cleared. If it does not exist, the landing page opens
 * and the activity finishes.
 */
package app.layers.viewmodel;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;
import com.zenvezo.discovermobile.sylemex_ui.customviews.toolbar.SyleMexToolbar;

import java.util.Objects;

import app.layers.loading.LoadingSpinnerFragment;
import app.ui.exit.navigation.ActivityNavigator;
import app.events.ActionModeLiveData;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ProjectNameObserver implements Observer {
    public final SyleMexMainActivity activity;

    @Override
    public void onChanged(Object o) {
        String projectName = (String) o;
        // Treats "" the same as null, which covers the "" default that the settings helper returns
        // when no project was saved.
        if (projectName == null || projectName.length() == 0) {
            SyleMexMainActivity mainActivity = this.activity;
            ActivityNavigator activityNavigation = mainActivity.activityNavigation;
            if (activityNavigation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityNavigation");
                throw null;
            }
            // The landing screen is started before finish so it is already queued when this
            // activity closes.
            mainActivity.startActivity(activityNavigation.getLandingPageIntent(mainActivity));
            this.activity.finish();
        } else {
            SyleMexMainActivity mainActivity = this.activity;
            LoadingSpinnerFragment spinner = new LoadingSpinnerFragment();
            int spinnerContainer = R.id.fragment_loading_spinner;
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(spinnerContainer, spinner, null);
            // commitAllowingStateLoss lets the spinner be added even after the activity saved its
            // state; the change is lost if that state is later restored.
            transaction.commitAllowingStateLoss();
            // The spinner is removed after 1500 ms whether or not the loading work has finished.
            mainActivity.handler.postDelayed(new ShowSpinnerRunnable(mainActivity, spinner), 1500L);
            LayerSummaryViewModel viewModel = mainActivity.syleMexMainViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syleMexMainViewModel");
                throw null;
            }
            // Existence is tested on the name read again from settings, not on the emitted
            // projectName.
            if (viewModel.useCaseFactory.getProjectUseCase().projectExists(viewModel.useCaseFactory.getSettingsUseCase().getProjectName())) {
                SyleMexToolbar toolbar = (SyleMexToolbar) mainActivity.findCachedViewById(R.id.ns_toolbar);
                Objects.requireNonNull(toolbar);
                Intrinsics.checkParameterIsNotNull(projectName, "projectName");
                TextView projectNameView = (AppCompatTextView) toolbar.findCachedViewById(R.id.project_name);
                Intrinsics.checkExpressionValueIsNotNull(projectNameView, "project_name");
                projectNameView.setText(projectName);
                LayerSummaryViewModel layerSummaryViewModel = mainActivity.syleMexMainViewModel;
                if (layerSummaryViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("syleMexMainViewModel");
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(projectName, "projectName");
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(layerSummaryViewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Both jobs run on the IO dispatcher in the view model's scope, so they may run at
                // the same time, have no set order, and are cancelled when the view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrepareProjectJob(layerSummaryViewModel, projectName, null));
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(layerSummaryViewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMediaPathsLambda(layerSummaryViewModel, projectName, null));
                // Runs right after the launches, without waiting for either job to finish.
                mainActivity.onProjectOpened();
                ActionModeLiveData.INSTANCE.setValue(null);
            } else {
                ActivityNavigator activityNavigation = mainActivity.activityNavigation;
                if (activityNavigation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityNavigation");
                    throw null;
                }
                // Unlike the empty-name branch, this path opens the landing page through the
                // navigator itself.
                activityNavigation.openLandingPage(mainActivity);
                mainActivity.finish();
            }
        }
    }

    public ProjectNameObserver(SyleMexMainActivity activity) {
        this.activity = activity;
    }
}
