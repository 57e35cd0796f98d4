/*
 * Casts the incoming object to LocationSearchFragment and returns a TrackMembersInjector2 that
 * shares this factory's AppComponent.
 */
package app.di.factory;

import app.location.search.LocationSearchFragment;

import java.util.Objects;

public final class TrackInjectorFactory2 implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public TrackInjectorFactory2(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        LocationSearchFragment expanderFragment = (LocationSearchFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new TrackMembersInjector2(this.graph, expanderFragment);
    }
}
