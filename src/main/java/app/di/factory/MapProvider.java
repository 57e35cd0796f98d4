/*
 * Each get() builds a new MapServiceAdapter over the same AppComponent, so no two calls return one
 * instance.
 */
package app.di.factory;

public class MapProvider implements javax.inject.Provider {
    public final AppComponent component;

    public MapProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new MapServiceAdapter(component, null);
    }
}
