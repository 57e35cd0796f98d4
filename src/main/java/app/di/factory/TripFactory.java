/*
 * Builds the members injector for a PolygonDataEntriesFragment: create() casts the target, rejects
 * null, and returns a new DetailFieldsInjector bound to the shared AppComponent.
 */
package app.di.factory;

import app.polygon.entries.PolygonDataEntriesFragment;

import java.util.Objects;

public final class TripFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public TripFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A target of another type fails here; null gets through the cast and fails on the
        // following check.
        PolygonDataEntriesFragment polygonDataEntriesFragment = (PolygonDataEntriesFragment) o;
        Objects.requireNonNull(polygonDataEntriesFragment);
        return new DetailFieldsInjector(component, polygonDataEntriesFragment);
    }
}
