/*
 * Casts the object dagger-android supplies to GeofencePolygonDataEntriesFragment and wraps it in a
 * ConfigMembersInjector that shares this factory's AppComponent.
 */
package app.di.factory;

import app.polygon.geofence.GeofencePolygonDataEntriesFragment;

import java.util.Objects;

public final class ConfigInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public ConfigInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        GeofencePolygonDataEntriesFragment expanderFragment = (GeofencePolygonDataEntriesFragment) obj;
        // Null passes the cast, so this check raises NullPointerException for it, while a wrong
        // type has already thrown ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new ConfigMembersInjector(this.graph, expanderFragment);
    }
}
