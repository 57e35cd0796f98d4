package app.di.factory;

/**
 * Provides a new {@link SyleMexMainInjectorFactory} for the component.
 */
public class SyleMexMainProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SyleMexMainProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        // Each get() returns a new SyleMexMainInjectorFactory; nothing is cached.
        return new SyleMexMainInjectorFactory(component, null);
    }
}
