package app.di.factory;

public class ProfileFactory implements v1.a.a {
    public final AppComponent component;

    public ProfileFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        // Each get() returns a new ProfileFragmentHolder; nothing is cached.
        return new ProfileFragmentHolder(component, null);
    }
}
