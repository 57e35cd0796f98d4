/*
 * Builds the members injector for a PolygonBackgroundLayerFragment: create() casts the target,
 * rejects null with NullPointerException, and returns a new ItemListInjector bound to the
 * AppComponent.
 */
package app.di.factory;

import app.discover.polygon.style.background.PolygonBackgroundLayerFragment;

import java.util.Objects;

public final class ItemListFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public ItemListFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // Any target that is not a PolygonBackgroundLayerFragment fails here with
        // ClassCastException before an injector is made.
        PolygonBackgroundLayerFragment polygonBackgroundLayerFragment = (PolygonBackgroundLayerFragment) o;
        Objects.requireNonNull(polygonBackgroundLayerFragment);
        return new ItemListInjector(component, polygonBackgroundLayerFragment);
    }
}
