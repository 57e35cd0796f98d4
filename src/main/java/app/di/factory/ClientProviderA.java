/*
 * Each get() call returns a new LineDataEntriesFragmentFactory over the held AppComponent, with
 * null as the second argument.
 */
package app.di.factory;

public class ClientProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public ClientProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new LineDataEntriesFragmentFactory(this.graph, null);
    }
}
