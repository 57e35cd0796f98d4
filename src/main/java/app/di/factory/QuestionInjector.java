package app.di.factory;

import app.map.util.MapDomainUtils;
import app.core.mobile.ui.geofence.CreateGeofenceFragment;
import app.main.core.ui.geofence.GeofenceSelectorPresenterImpl;

import java.util.Objects;

public final class QuestionInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public QuestionInjector(AppComponent appComponent, CreateGeofenceFragment createGeofenceFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        CreateGeofenceFragment createGeofenceFragment = (CreateGeofenceFragment) o;
        createGeofenceFragment.injector = component.createInjector();
        createGeofenceFragment.mapConfig = AppComponent.createMapConfig(component);
        AppComponent appComponent = component;
        Objects.requireNonNull(appComponent);
        GeofenceSelectorPresenterImpl geofenceSelectorPresenterImpl = new GeofenceSelectorPresenterImpl();
        // The result is discarded; the call runs before the presenter is assigned to the fragment.
        MapDomainUtils.createHandler(appComponent.appModule);
        // Assigned last, so a failure in the steps above leaves presenter3 unset while injector
        // and mapConfig are already set.
        createGeofenceFragment.presenter3 = geofenceSelectorPresenterImpl;
    }
}
