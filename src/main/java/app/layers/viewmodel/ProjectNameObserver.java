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

import o1.m.a.d0;
import app.livedata.block.e0;

import w1.l.c.i;

import x1.a.b0;
import x1.a.p0;
import x1.a.u;

public final class ProjectNameObserver<T> implements e0 {
    public final SyleMexMainActivity activity;

    @Override
    public void a(Object o) {
        String projectName = (String) o;
        // Null and empty names both mean no project is open, so the activity starts the landing
        // page and finishes.
        if (projectName == null || projectName.length() == 0) {
            SyleMexMainActivity mainActivity = this.activity;
            ActivityNavigator activityNavigation = mainActivity.activityNavigation;
            if (activityNavigation == null) {
                i.k("activityNavigation");
                throw null;
            }
            mainActivity.startActivity(activityNavigation.getLandingPageIntent(mainActivity));
            this.activity.finish();
        } else {
            SyleMexMainActivity mainActivity = this.activity;
            LoadingSpinnerFragment spinner = new LoadingSpinnerFragment();
            int spinnerContainer = R.id.fragment_loading_spinner;
            d0 fragmentManager = mainActivity.m();
            o1.m.a.a transaction = new o1.m.a.a(fragmentManager);
            // The spinner is added now. ShowSpinnerRunnable runs a second transaction on the same
            // instance after 1500 ms, and that delay does not wait for loading.
            transaction.q(spinnerContainer, spinner, null);
            transaction.f();
            mainActivity.handler.postDelayed(new ShowSpinnerRunnable(mainActivity, spinner), 1500L);
            LayerSummaryViewModel viewModel = mainActivity.syleMexMainViewModel;
            if (viewModel == null) {
                i.k("syleMexMainViewModel");
                throw null;
            }
            // Checks the project held by the view model's provider, not projectName itself. A
            // project that does not exist also sends the user to the landing page.
            if (viewModel.useCaseFactory.getProjectUseCase().projectExists(viewModel.projectProvider.getProject())) {
                SyleMexToolbar toolbar = (SyleMexToolbar) mainActivity.findCachedViewById(R.id.ns_toolbar);
                Objects.requireNonNull(toolbar);
                i.f(projectName, "projectName");
                TextView projectNameView = (AppCompatTextView) toolbar.findCachedViewById(R.id.project_name);
                i.b(projectNameView, "project_name");
                projectNameView.setText(projectName);
                LayerSummaryViewModel layerSummaryViewModel = mainActivity.syleMexMainViewModel;
                if (layerSummaryViewModel == null) {
                    i.k("syleMexMainViewModel");
                    throw null;
                }
                i.f(projectName, "projectName");
                b0 scope = n1.a.a.a.a.G(layerSummaryViewModel);
                u dispatcher = p0.b;
                // Both jobs get the same dispatcher and nothing here waits for either, so their
                // order of completion is not fixed.
                r1.f.a.b.c.p.e.W(scope, dispatcher, null, new PrepareProjectJob(layerSummaryViewModel, projectName, null), 2, null);
                r1.f.a.b.c.p.e.W(n1.a.a.a.a.G(layerSummaryViewModel), dispatcher, null, new LoadProjectJob(layerSummaryViewModel, projectName, null), 2, null);
                // Runs right after both launches, before either job is known to be done.
                mainActivity.onProjectOpened();
                ActionModeLiveData.INSTANCE.l(null);
            } else {
                ActivityNavigator activityNavigation = mainActivity.activityNavigation;
                if (activityNavigation == null) {
                    i.k("activityNavigation");
                    throw null;
                }
                // Unlike the empty-name branch, this calls openLandingPage directly instead of
                // building the intent here.
                activityNavigation.openLandingPage(mainActivity);
                mainActivity.finish();
            }
        }
    }

    public ProjectNameObserver(SyleMexMainActivity activity) {
        this.activity = activity;
    }
}
