/*
 * Each get() builds a new MapFragmentFactory over the same AppComponent, so no two calls return
 * one instance.
 */
package app.di.factory;

public class MapFragmentProvider implements javax.inject.Provider {
    public final AppComponent component;

    public MapFragmentProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new MapFragmentFactory(component, null);
    }
}
