/*
 * Builds the members injector for a MapToggleFragment: create() casts the target, rejects null,
 * and returns a new ChartFieldsInjector bound to the AppComponent.
 */
package app.di.factory;

import app.map.toggle2.MapToggleFragment;

import java.util.Objects;

public final class VehicleFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public VehicleFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A wrong target type fails here with ClassCastException; null fails the next check.
        MapToggleFragment mapToggleFragment = (MapToggleFragment) o;
        Objects.requireNonNull(mapToggleFragment);
        return new ChartFieldsInjector(component, mapToggleFragment);
    }
}
