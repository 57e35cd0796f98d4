/*
 * Each get() builds a new ProfileFragmentHolder over the same AppComponent, so no two calls return
 * one instance.
 */
package app.di.factory;

public class ProfileFactory implements javax.inject.Provider {
    public final AppComponent component;

    public ProfileFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new ProfileFragmentHolder(component, null);
    }
}
