/*
 * Injects a ManagerFragment: sets its dagger.android injector, a new LayerControlPresenter backed
 * by the app repository, and a new AnalyticsTracker as its layer source. Only the component is
 * kept from the constructor; the fields are set on the object passed to inject().
 */
package app.di.factory;

import app.sync.analytics.AnalyticsTracker;
import app.layer.ui.LayerControlPresenter;
import com.zenvezo.discovermobile.manager.ManagerFragment;

import java.util.Objects;

public final class ManagerFragmentInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public ManagerFragmentInjector(AppComponent appComponent, ManagerFragment managerFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        ManagerFragment managerFragment = (ManagerFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(managerFragment, component.createInjector());
        AppComponent appComponent = component;
        Objects.requireNonNull(appComponent);
        LayerControlPresenter layerControlPresenter = new LayerControlPresenter();
        // appRepository is a provider, so get() runs here at inject time for each fragment.
        layerControlPresenter.services = appComponent.appRepository.get();
        managerFragment.managerPresenter = layerControlPresenter;
        ContextHolder contextHolder = component.appModule;
        // The tracker is created per injection from the context held in the component's appModule.
        managerFragment.layerSource = new AnalyticsTracker(contextHolder.context);
    }
}
