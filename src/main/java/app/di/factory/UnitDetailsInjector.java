package app.di.factory;

import app.core.mobile.ui.units.details.UnitDetailsFragment;
import app.core.mobile.ui.units.details.UnitDetailsPresenterImpl;

public final class UnitDetailsInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    /**
     * The fragment argument is ignored; all fields go onto the object passed to inject().
     */
    public UnitDetailsInjector(AppComponent appComponent, UnitDetailsFragment unitDetailsFragment) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        UnitDetailsFragment unitDetailsFragment = (UnitDetailsFragment) o;
        unitDetailsFragment.injector = component.createInjector();
        unitDetailsFragment.mapConfig = AppComponent.createMapConfig(component);
        // A new presenter is created on each injection.
        unitDetailsFragment.presenter = new UnitDetailsPresenterImpl();
    }
}
