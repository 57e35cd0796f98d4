/*
 * Each get() call returns a new BufferBorderInjectorFactory over the held AppComponent, with null
 * as the second argument.
 */
package app.di.factory;

public class DialogProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public DialogProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new BufferBorderInjectorFactory(this.graph, null);
    }
}
