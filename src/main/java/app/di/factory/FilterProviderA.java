/*
 * Each get() call returns a new FilterInjectorFactory over the held AppComponent, with null as the
 * second argument.
 */
package app.di.factory;

public class FilterProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public FilterProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new FilterInjectorFactory(this.graph, null);
    }
}
