/*
 * Each get() call returns a new SyncInjectorFactory over the held AppComponent, with null as the
 * second argument.
 */
package app.di.factory;

public class PlayerProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public PlayerProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new SyncInjectorFactory(this.graph, null);
    }
}
