package app.di.factory;

import app.ui.menu.MenuDisabledFragment;

import java.util.Objects;

public final class MapInjectorFactory2 implements s1.b.a {
    public final AppComponent graph;

    public MapInjectorFactory2(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * Every call builds a new ProxyModule for the returned injector and passes null as the last
     * argument.
     */
    @Override
    public s1.b.b create(Object obj) {
        MenuDisabledFragment expanderFragment = (MenuDisabledFragment) obj;
        Objects.requireNonNull(expanderFragment);
        return new FragmentMembersInjector(this.graph, new ProxyModule(), expanderFragment, null);
    }
}
