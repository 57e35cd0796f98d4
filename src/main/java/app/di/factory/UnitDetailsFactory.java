package app.di.factory;

import app.core.mobile.ui.units.details.UnitDetailsFragment;

import java.util.Objects;

public final class UnitDetailsFactory implements s1.b.a {
    public final AppComponent component;

    public UnitDetailsFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public s1.b.b create(Object o) {
        UnitDetailsFragment unitDetailsFragment = (UnitDetailsFragment) o;
        // Null passes the cast above and fails here; any other type fails earlier with
        // ClassCastException.
        Objects.requireNonNull(unitDetailsFragment);
        return new UnitDetailsInjector(component, unitDetailsFragment);
    }
}
