/*
 * Each get() call returns a new DetailInjectorFactory over the held AppComponent, with null as the
 * second argument.
 */
package app.di.factory;

public class SyncProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public SyncProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new DetailInjectorFactory(this.graph, null);
    }
}
