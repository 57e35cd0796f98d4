/*
 * Builds the members injector for a CreateLineFragment: create() casts the target, rejects null,
 * and returns a new UnitDetailsInjector bound to the AppComponent.
 */
package app.di.factory;

import app.map.createline2.CreateLineFragment;

import java.util.Objects;

public final class UnitDetailsFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public UnitDetailsFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // Casting null succeeds in Java, so the next line is what rejects a missing target.
        CreateLineFragment unitDetailsFragment = (CreateLineFragment) o;
        Objects.requireNonNull(unitDetailsFragment);
        return new UnitDetailsInjector(component, unitDetailsFragment);
    }
}
