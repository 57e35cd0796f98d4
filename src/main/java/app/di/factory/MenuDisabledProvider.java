package app.di.factory;

/**
 * Provides a new {@link MapInjectorFactory2} for the component.
 */
public class MenuDisabledProvider implements javax.inject.Provider {
    public final AppComponent component;

    public MenuDisabledProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        // Each get() returns a new MapInjectorFactory2; nothing is cached.
        return new MapInjectorFactory2(component, null);
    }
}
