/*
 * Sets the GeofenceStyleFragment's Android injector from the graph and gives the fragment a new
 * GeofencePresenter. The presenter has no graph dependencies set here, and each inject call makes
 * a separate one.
 */
package app.di.factory;

import app.style.geofence.GeofencePresenter;
import app.style.geofence.GeofenceStyleFragment;

public final class FilterMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public FilterMembersInjector(AppComponent appComponent, GeofenceStyleFragment geofenceStyleFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        GeofenceStyleFragment expanderFragment = (GeofenceStyleFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        GeofencePresenter geofencePresenter = new GeofencePresenter();
        expanderFragment.geofencePresenter = geofencePresenter;
    }
}
