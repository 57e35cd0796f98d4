/*
 * Casts the incoming object to GeofenceStyleFragment and returns a FilterMembersInjector that
 * shares this factory's AppComponent.
 */
package app.di.factory;

import app.style.geofence.GeofenceStyleFragment;

import java.util.Objects;

public final class FilterInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public FilterInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        GeofenceStyleFragment expanderFragment = (GeofenceStyleFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new FilterMembersInjector(this.graph, expanderFragment);
    }
}
