/*
 * Casts the incoming object to MenuDisabledFragment and returns a FragmentMembersInjector built
 * with this factory's AppComponent.
 */
package app.di.factory;

import app.ui.menu.MenuDisabledFragment;

import java.util.Objects;

public final class MapInjectorFactory2 implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public MapInjectorFactory2(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        MenuDisabledFragment expanderFragment = (MenuDisabledFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        // A new ProxyModule is created on each create call, and null is passed as the last
        // argument.
        return new FragmentMembersInjector(this.graph, new ProxyModule(), expanderFragment, null);
    }
}
