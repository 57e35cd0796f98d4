/*
 * Each get() builds a new ChartInjectorFactory over the same AppComponent, so no two calls return
 * one instance.
 */
package app.di.factory;

public class CacheProvider implements javax.inject.Provider {
    public final AppComponent component;

    public CacheProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new ChartInjectorFactory(component, null);
    }
}
