/*
 * Each get() builds a new ChartInjectorFactory2 over the same AppComponent, so no two calls return
 * one instance.
 */
package app.di.factory;

public class KeyProvider implements javax.inject.Provider {
    public final AppComponent component;

    public KeyProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new ChartInjectorFactory2(component, null);
    }
}
