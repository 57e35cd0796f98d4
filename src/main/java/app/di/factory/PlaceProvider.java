/*
 * Each get() builds a new SettingsInjectorFactory over the same AppComponent, so no two calls
 * return one instance.
 */
package app.di.factory;

public class PlaceProvider implements javax.inject.Provider {
    public final AppComponent component;

    public PlaceProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new SettingsInjectorFactory(component, null);
    }
}
