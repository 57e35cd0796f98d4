/*
 * Builds the members injector for a CreatePolygonFragment: create() casts the target, rejects
 * null, and returns a new LayerInjector bound to the shared AppComponent.
 */
package app.di.factory;

import app.polygon.create.CreatePolygonFragment;

import java.util.Objects;

public final class LayerFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public LayerFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A null target survives the cast and fails on the null check; a wrong type fails here.
        CreatePolygonFragment createPolygonFragment = (CreatePolygonFragment) o;
        Objects.requireNonNull(createPolygonFragment);
        return new LayerInjector(component, createPolygonFragment);
    }
}
