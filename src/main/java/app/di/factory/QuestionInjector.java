/*
 * Injects a GeofenceSelectorFragment: sets its dagger.android injector, writes a map config into
 * the presenter field declared on ExpanderFragmentBase, and then writes a new
 * GeofenceSelectorPresenterImpl into the presenter as seen from the fragment's own type. Only the
 * component is kept from the constructor.
 */
package app.di.factory;

import app.map.util.MapDomainUtils;
import app.main.core.ui.geofence.GeofenceSelectorFragment;
import app.main.core.ui.geofence.GeofenceSelectorPresenterImpl;

import java.util.Objects;

public final class QuestionInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public QuestionInjector(AppComponent appComponent, GeofenceSelectorFragment createGeofenceFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        GeofenceSelectorFragment createGeofenceFragment = (GeofenceSelectorFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(createGeofenceFragment, component.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) createGeofenceFragment).presenter = AppComponent.provideMapConfig(component);
        AppComponent appComponent = component;
        Objects.requireNonNull(appComponent);
        GeofenceSelectorPresenterImpl geofenceSelectorPresenterImpl = new GeofenceSelectorPresenterImpl();
        // MapDomainUtils.createHandler is passed the component's dataModule.
        MapDomainUtils.createHandler(appComponent.dataModule);
        // The presenter is assigned as constructed; no fields of it are set here.
        createGeofenceFragment.presenter = geofenceSelectorPresenterImpl;
    }
}
