/*
 * Each get() builds a new DeviceStatusInjectorFactory over the same AppComponent, so no two calls
 * return one instance.
 */
package app.di.factory;

public class ChartFactory implements javax.inject.Provider {
    public final AppComponent component;

    public ChartFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new DeviceStatusInjectorFactory(component, null);
    }
}
