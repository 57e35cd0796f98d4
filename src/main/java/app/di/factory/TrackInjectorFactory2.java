package app.di.factory;

import app.location.search.LocationSearchFragment;

import java.util.Objects;

public final class TrackInjectorFactory2 implements s1.b.a {
    public final AppComponent graph;

    public TrackInjectorFactory2(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * A null argument survives the cast and is then rejected by requireNonNull. A wrong type
     * throws ClassCastException.
     */
    @Override
    public s1.b.b create(Object obj) {
        LocationSearchFragment expanderFragment = (LocationSearchFragment) obj;
        Objects.requireNonNull(expanderFragment);
        return new TrackMembersInjector2(this.graph, expanderFragment);
    }
}
