/*
 * Injects a CreateLineFragment: sets its dagger.android injector, writes a map config into the
 * presenter field declared on ExpanderFragmentBase, and gives the fragment a new
 * CreateLinePresenter. Only the component is kept.
 */
package app.di.factory;

import app.map.createline2.CreateLineFragment;
import app.map.createline2.CreateLinePresenter;

public final class UnitDetailsInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    /**
     * The fragment argument is ignored; all fields go onto the object passed to inject().
     */
    public UnitDetailsInjector(AppComponent appComponent, CreateLineFragment unitDetailsFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        CreateLineFragment unitDetailsFragment = (CreateLineFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(unitDetailsFragment, component.createInjector());
        ((app.ui.lorvinia.ExpanderFragmentBase) unitDetailsFragment).presenter = AppComponent.provideMapConfig(component);
        // Built new on each inject(), so two injected fragments never share a presenter.
        unitDetailsFragment.createLinePresenter = new CreateLinePresenter();
    }
}
