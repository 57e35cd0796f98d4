package app.di.factory;

import app.map.polygon2.EditPolygonStyleFragment;

import java.util.Objects;

public final class ChartInjectorFactory2 implements s1.b.a {
    public final AppComponent graph;

    public ChartInjectorFactory2(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * A null argument survives the cast and is then rejected by requireNonNull. A wrong type
     * throws ClassCastException.
     */
    @Override
    public s1.b.b create(Object obj) {
        EditPolygonStyleFragment expanderFragment = (EditPolygonStyleFragment) obj;
        Objects.requireNonNull(expanderFragment);
        return new ChartMembersInjector2(this.graph, expanderFragment);
    }
}
