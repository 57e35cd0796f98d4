package app.di.factory;

import app.style.geofence.GeofenceStyleFragment;

import java.util.Objects;

public final class FilterInjectorFactory implements s1.b.a {
    public final AppComponent graph;

    public FilterInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * A null argument survives the cast and is then rejected by requireNonNull. A wrong type
     * throws ClassCastException.
     */
    @Override
    public s1.b.b create(Object obj) {
        GeofenceStyleFragment expanderFragment = (GeofenceStyleFragment) obj;
        Objects.requireNonNull(expanderFragment);
        return new FilterMembersInjector(this.graph, expanderFragment);
    }
}
