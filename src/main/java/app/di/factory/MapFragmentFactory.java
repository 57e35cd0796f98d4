package app.di.factory;

import com.zenvezo.discovermobile.map.MapFragment;

import java.util.Objects;

public final class MapFragmentFactory implements s1.b.a {
    public final AppComponent component;

    public MapFragmentFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public s1.b.b create(Object o) {
        MapFragment mapFragment = (MapFragment) o;
        // Null passes the cast and fails here; any other type fails earlier with
        // ClassCastException.
        Objects.requireNonNull(mapFragment);
        return new MapFragmentInjector(component, mapFragment);
    }
}
