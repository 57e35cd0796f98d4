/*
 * Each get() call returns a new LayerStyleFragmentFactory over the held AppComponent, with null as
 * the second argument.
 */
package app.di.factory;

public class CacheProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public CacheProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new LayerStyleFragmentFactory(this.graph, null);
    }
}
