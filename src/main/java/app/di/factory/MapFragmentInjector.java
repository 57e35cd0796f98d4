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
        mapFragment.injector = component.createInjector();
        AppComponent appComponent = component;
        Objects.requireNonNull(appComponent);
        MapDrawController mapDrawController = new MapDrawController();
        mapDrawController.app = appComponent.appRepositoryProvider.get();
        mapDrawController.layerStore = appComponent.geoLocationProvider.get();
        mapDrawController.locationHandler = appComponent.locationHandlerProvider.get();
        mapDrawController.mapServiceAdapter = appComponent.fragmentProvider.get();
        // Assigned only after all four of the controller's dependencies are filled.
        mapFragment.mapDrawController = mapDrawController;
        // locationHandlerProvider.get() runs twice per injection; the controller and the fragment
        // hold one object only if that provider returns a shared instance.
        mapFragment.locationHandler = component.locationHandlerProvider.get();
    }
}
