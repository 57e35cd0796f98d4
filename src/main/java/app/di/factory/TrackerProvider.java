/*
 * Each get() builds a new ViewInjectorFactory over the same AppComponent, so no two calls return
 * one instance.
 */
package app.di.factory;

public class TrackerProvider implements javax.inject.Provider {
    public final AppComponent component;

    public TrackerProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new ViewInjectorFactory(component, null);
    }
}
