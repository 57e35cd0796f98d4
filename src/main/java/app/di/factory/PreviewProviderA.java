/*
 * Each get() call returns a new SectionInjectorFactory over the held AppComponent, with null as
 * the second argument.
 */
package app.di.factory;

public class PreviewProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public PreviewProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new SectionInjectorFactory(this.graph, null);
    }
}
