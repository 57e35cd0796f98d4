package app.di.factory;

import app.polygon.geofence.GeofencePolygonDataEntriesFragment;

import java.util.Objects;

public final class ConfigInjectorFactory implements s1.b.a {
    public final AppComponent graph;

    public ConfigInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * A null argument survives the cast and is then rejected by requireNonNull. A
     * non-GeofencePolygonDataEntriesFragment throws ClassCastException.
     */
    @Override
    public s1.b.b create(Object obj) {
        GeofencePolygonDataEntriesFragment expanderFragment = (GeofencePolygonDataEntriesFragment) obj;
        Objects.requireNonNull(expanderFragment);
        return new ConfigMembersInjector(this.graph, expanderFragment);
    }
}
