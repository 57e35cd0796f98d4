/*
 * Each get() call returns a new LayerItemsFragmentFactory over the held AppComponent, with null as
 * the second argument.
 */
package app.di.factory;

public class HelperProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public HelperProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new LayerItemsFragmentFactory(this.graph, null);
    }
}
