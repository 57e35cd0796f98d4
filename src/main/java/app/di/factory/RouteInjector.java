/*
 * Injects a PlaceholderFragment: sets its dagger.android injector, a map config through the
 * ExpanderFragmentBase field, and a new GpsAveragePresenter. Only the component is kept from the
 * constructor; all writes target the object passed to inject().
 */
package app.di.factory;

import app.map.util.MapDomainUtils;
import app.lorvinia.gpsaverage.GpsAveragePresenter;
import app.lorvinia.gpsaverage.PlaceholderFragment;

import java.util.Objects;

public final class RouteInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public RouteInjector(AppComponent appComponent, PlaceholderFragment placeholderFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        PlaceholderFragment placeholderFragment = (PlaceholderFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(placeholderFragment, component.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) placeholderFragment).presenter = AppComponent.provideMapConfig(component);
        AppComponent appComponent = component;
        Objects.requireNonNull(appComponent);
        // The presenter is built new per injection, then given the app repository as use-case
        // source and the location controller from the component's providers.
        GpsAveragePresenter gpsAveragePresenter = new GpsAveragePresenter();
        // MapDomainUtils.createHandler is passed the component's dataModule.
        MapDomainUtils.createHandler(appComponent.dataModule);
        gpsAveragePresenter.useCaseFactory = appComponent.appRepository.get();
        gpsAveragePresenter.locationHandler = appComponent.locationController.get();
        // This writes presenter as resolved on PlaceholderFragment, whereas the earlier cast wrote
        // the field declared on ExpanderFragmentBase.
        placeholderFragment.presenter = gpsAveragePresenter;
    }
}
