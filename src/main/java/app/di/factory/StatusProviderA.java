/*
 * Each get() call returns a new LayerFactory over the held AppComponent, with null as the second
 * argument.
 */
package app.di.factory;

public class StatusProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public StatusProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new LayerFactory(this.graph, null);
    }
}
