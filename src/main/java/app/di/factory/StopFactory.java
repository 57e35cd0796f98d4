/*
 * Builds the members injector for a PolygonBorderLayerFragment: create() casts the target, rejects
 * null, and returns a new StopInjector bound to the AppComponent.
 */
package app.di.factory;

import app.discover.polygon.style.border.PolygonBorderLayerFragment;

import java.util.Objects;

public final class StopFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public StopFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // Casting null succeeds in Java, so the null check that follows is what rejects a missing
        // target.
        PolygonBorderLayerFragment polygonBorderLayerFragment = (PolygonBorderLayerFragment) o;
        Objects.requireNonNull(polygonBorderLayerFragment);
        return new StopInjector(component, polygonBorderLayerFragment);
    }
}
