/*
 * Each get() call returns a new ProjectionViewModelFactory over the held AppComponent, with null
 * as the second argument.
 */
package app.di.factory;

public class MapProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public MapProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new ProjectionViewModelFactory(this.graph, null);
    }
}
