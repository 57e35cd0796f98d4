/*
 * Injects a SymbolStyleFragment: sets its dagger.android injector, then assigns a new
 * DefaultSymbolStyleFragment, given the app repository as its data source, to the fragment's
 * presenter. Only the component is kept from the constructor.
 */
package app.di.factory;

import app.style.symbol.DefaultSymbolStyleFragment;
import app.style.symbol.SymbolStyleFragment;

import java.util.Objects;

public final class PanelMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    /**
     * The fragment argument is not stored; injection targets whatever object is passed to inject().
     */
    public PanelMembersInjector(AppComponent appComponent, SymbolStyleFragment symbolStyleFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        SymbolStyleFragment symbolStyleFragment = (SymbolStyleFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(symbolStyleFragment, component.createInjector());
        AppComponent appComponent = component;
        Objects.requireNonNull(appComponent);
        // A new instance is created on each inject() call; the repository comes from the
        // component's provider at that moment.
        DefaultSymbolStyleFragment defaultSymbolStyleFragment = new DefaultSymbolStyleFragment();
        defaultSymbolStyleFragment.dataSource = appComponent.appRepository.get();
        symbolStyleFragment.presenter = defaultSymbolStyleFragment;
    }
}
