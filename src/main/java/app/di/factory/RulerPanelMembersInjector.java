/*
 * Injects a RulerPanel: it sets its Android injector from the graph and gives it a new
 * RoutePresenter.
 */
package app.di.factory;

import app.map.route.RoutePresenter;
import com.zenvezo.discovermobile.panel.ruler.RulerPanel;

import java.util.Objects;

public final class RulerPanelMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public RulerPanelMembersInjector(AppComponent appComponent, RulerPanel rulerPanel) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        RulerPanel expanderFragment = (RulerPanel) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        Objects.requireNonNull(this.graph);
        RoutePresenter routePresenter = new RoutePresenter();
        // The presenter's only dependency, userCaseFactory, comes from appRepository, and the
        // presenter is attached only after it is set.
        routePresenter.userCaseFactory = this.graph.appRepository.get();
        expanderFragment.presenter = routePresenter;
    }
}
