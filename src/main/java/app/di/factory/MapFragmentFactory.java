/*
 * Builds the members injector for a MapFragment: create() casts the target, rejects null, and
 * returns a new MapFragmentInjector bound to the AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.map.MapFragment;

import java.util.Objects;

public final class MapFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public MapFragmentFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // Casting null succeeds in Java, so the following check is what turns a null target into
        // NullPointerException.
        MapFragment mapFragment = (MapFragment) o;
        Objects.requireNonNull(mapFragment);
        return new MapFragmentInjector(component, mapFragment);
    }
}
