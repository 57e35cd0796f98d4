/*
 * Injects a MapFragment: sets its dagger.android injector, then builds a new MapDrawController
 * wired with the app repository, map layers handler, location controller and expander manager from
 * the component's providers. The fragment also gets a location handler. Only the component is kept
 * from the constructor.
 */
package app.di.factory;

import app.map.MapDrawController;
import com.zenvezo.discovermobile.map.MapFragment;

import java.util.Objects;

public final class MapFragmentInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public MapFragmentInjector(AppComponent appComponent, MapFragment mapFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        MapFragment mapFragment = (MapFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(mapFragment, component.createInjector());
        AppComponent appComponent = component;
        Objects.requireNonNull(appComponent);
        MapDrawController mapDrawController = new MapDrawController();
        mapDrawController.services = appComponent.appRepository.get();
        mapDrawController.layersHandler = appComponent.mapLayersHandler.get();
        mapDrawController.locationController = appComponent.locationController.get();
        mapDrawController.expanderManager = appComponent.expanderManager.get();
        mapFragment.mapDrawController = mapDrawController;
        // locationController.get() runs twice, once for the controller and once here; whether both
        // receive the same object depends on that provider's scope.
        mapFragment.locationHandler = component.locationController.get();
    }
}
