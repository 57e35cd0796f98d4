/*
 * Builds the members injector for a PlaceholderFragment: create() casts the target, rejects null,
 * and returns a new RouteInjector bound to the AppComponent.
 */
package app.di.factory;

import app.lorvinia.gpsaverage.PlaceholderFragment;

import java.util.Objects;

public final class RouteFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public RouteFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A null target passes the cast and fails on the next check; any other type fails here.
        PlaceholderFragment placeholderFragment = (PlaceholderFragment) o;
        Objects.requireNonNull(placeholderFragment);
        return new RouteInjector(component, placeholderFragment);
    }
}
