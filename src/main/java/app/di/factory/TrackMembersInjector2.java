/*
 * Injects a LocationSearchFragment. It sets the Android injector, then builds a
 * LocationSearchPresenterImpl whose searchEngine and nested LocationState factory both come from
 * the graph's appRepository.
 */
package app.di.factory;

import app.location.search.LocationSearchFragment;
import app.location.search.LocationSearchPresenterImpl;
import app.location.state2.LocationState;

import java.util.Objects;

public final class TrackMembersInjector2 implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public TrackMembersInjector2(AppComponent appComponent, LocationSearchFragment locationSearchFragment) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        LocationSearchFragment expanderFragment = (LocationSearchFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        Objects.requireNonNull(this.graph);
        LocationSearchPresenterImpl locationSearchPresenterImpl = new LocationSearchPresenterImpl();
        locationSearchPresenterImpl.searchEngine = this.graph.appRepository.get();
        LocationState locationState = new LocationState();
        // This is a second, separate appRepository.get() call, so whether it yields the same
        // object as searchEngine depends on that provider's binding.
        locationState.factory = this.graph.appRepository.get();
        locationSearchPresenterImpl.presenterHolder = locationState;
        // The presenter is attached only after its LocationState holder is filled.
        expanderFragment.locationSearchPresenter = locationSearchPresenterImpl;
    }
}
