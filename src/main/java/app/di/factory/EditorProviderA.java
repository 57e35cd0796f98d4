/*
 * Each get() call returns a new EditorInjectorFactory over the held AppComponent, with null as the
 * second argument.
 */
package app.di.factory;

public class EditorProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public EditorProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new EditorInjectorFactory(this.graph, null);
    }
}
