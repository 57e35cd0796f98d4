/*
 * Each get() call returns a new DataEntryInjectorFactory over the held AppComponent, with null as
 * the second argument.
 */
package app.di.factory;

public class AdapterProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public AdapterProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new DataEntryInjectorFactory(this.graph, null);
    }
}
