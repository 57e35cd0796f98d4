package app.di.factory;

public class ManagerProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ManagerProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        // Each get() returns a new ManagerFragmentFactory; nothing is cached.
        return new ManagerFragmentFactory(component, null);
    }
}
