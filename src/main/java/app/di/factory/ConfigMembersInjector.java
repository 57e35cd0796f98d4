/*
 * Injects a GeofencePolygonDataEntriesFragment with three things from the graph: its Android
 * injector, two presenter values, and a new GeofencePolygonDataEntriesPresenterImpl. The cast to
 * ExpanderFragmentBase on the unnumbered line writes the presenter field declared there, because
 * field access follows the static type.
 */
package app.di.factory;

import app.map.util.MapDomainUtils;
import app.polygon.geofence.GeofencePolygonDataEntriesFragment;
import app.polygon.geofence.GeofencePolygonDataEntriesPresenterImpl;

import java.util.Objects;

public final class ConfigMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public ConfigMembersInjector(AppComponent appComponent, GeofencePolygonDataEntriesFragment geofencePolygonDataEntriesFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        GeofencePolygonDataEntriesFragment expanderFragment = (GeofencePolygonDataEntriesFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) expanderFragment).presenter = AppComponent.provideMapConfig(this.graph);
        // This write has no cast, so it targets presenter as seen from
        // GeofencePolygonDataEntriesFragment. If that resolves to the same field as the base write
        // above, this later value is the one kept.
        expanderFragment.presenter = AppComponent.provideDisplaySettings(this.graph);
        Objects.requireNonNull(this.graph);
        GeofencePolygonDataEntriesPresenterImpl geofencePolygonDataEntriesPresenterImpl = new GeofencePolygonDataEntriesPresenterImpl();
        MapDomainUtils.createHandler(this.graph.dataModule);
        geofencePolygonDataEntriesPresenterImpl.dataModel = this.graph.appRepository.get();
        // dataModel and serviceContainer are both filled from appRepository, each through its own
        // get() call.
        geofencePolygonDataEntriesPresenterImpl.serviceContainer = this.graph.appRepository.get();
        expanderFragment.geofencePresenter = geofencePolygonDataEntriesPresenterImpl;
    }
}
