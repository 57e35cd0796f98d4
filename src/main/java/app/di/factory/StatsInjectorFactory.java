/*
 * Casts the incoming object to CreatePolygonFragment and returns a StatsMembersInjector that
 * shares this factory's AppComponent.
 */
package app.di.factory;

import app.createpolygon.CreatePolygonFragment;

import java.util.Objects;

public final class StatsInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public StatsInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        CreatePolygonFragment expanderFragment = (CreatePolygonFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new StatsMembersInjector(this.graph, expanderFragment);
    }
}
