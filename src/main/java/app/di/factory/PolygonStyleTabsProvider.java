package app.di.factory;

/**
 * Provides a new {@link PolygonStyleTabsFragmentFactory} for the component.
 */
public class PolygonStyleTabsProvider implements javax.inject.Provider {
    public final AppComponent component;

    public PolygonStyleTabsProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        // Each get() returns a new PolygonStyleTabsFragmentFactory; nothing is cached.
        return new PolygonStyleTabsFragmentFactory(component, null);
    }
}
