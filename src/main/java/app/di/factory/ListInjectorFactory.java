/*
 * Casts the incoming object to SymbolStyleFragment and returns a PanelMembersInjector that shares
 * this factory's AppComponent.
 */
package app.di.factory;

import app.style.symbol.SymbolStyleFragment;

import java.util.Objects;

public final class ListInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public ListInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        SymbolStyleFragment expanderFragment = (SymbolStyleFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new PanelMembersInjector(this.graph, expanderFragment);
    }
}
