package app.di.factory;

import app.lorvinia.style.tabs.point.defaultstyle.PointDefaultStyleFragment;

import java.util.Objects;

public final class EditorInjectorFactory implements s1.b.a {
    public final AppComponent graph;

    public EditorInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * A null argument survives the cast and is then rejected by requireNonNull. Any
     * non-PointDefaultStyleFragment throws ClassCastException.
     */
    @Override
    public s1.b.b create(Object obj) {
        PointDefaultStyleFragment expanderFragment = (PointDefaultStyleFragment) obj;
        Objects.requireNonNull(expanderFragment);
        return new EditorMembersInjector(this.graph, expanderFragment);
    }
}
