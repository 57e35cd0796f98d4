/*
 * Each get() builds a new CategoryInjectorFactory over the same AppComponent, so no two calls
 * return one instance.
 */
package app.di.factory;

public class WidgetProvider implements javax.inject.Provider {
    public final AppComponent component;

    public WidgetProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new CategoryInjectorFactory(component, null);
    }
}
