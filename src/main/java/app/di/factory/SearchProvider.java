/*
 * Each get() builds a new ReadingInjectorFactory over the same AppComponent, so no two calls
 * return one instance.
 */
package app.di.factory;

public class SearchProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SearchProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new ReadingInjectorFactory(component, null);
    }
}
