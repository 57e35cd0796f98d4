/*
 * Each get() builds a new RouteInjectorFactory over the same AppComponent, so no two calls return
 * one instance.
 */
package app.di.factory;

public class GroupProvider implements javax.inject.Provider {
    public final AppComponent component;

    public GroupProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new RouteInjectorFactory(component, null);
    }
}
