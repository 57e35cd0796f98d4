package app.di.factory;

import app.point.create.CreatePointFragment;

import java.util.Objects;

public final class ReportInjectorFactoryB implements s1.b.a {
    public final AppComponent graph;

    public ReportInjectorFactoryB(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * A null argument survives the cast and is then rejected by requireNonNull. A wrong type
     * throws ClassCastException.
     */
    @Override
    public s1.b.b create(Object obj) {
        CreatePointFragment expanderFragment = (CreatePointFragment) obj;
        Objects.requireNonNull(expanderFragment);
        return new ReportMembersInjectorB(this.graph, expanderFragment);
    }
}
