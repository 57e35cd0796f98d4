/*
 * Each get() call returns a new UnitDetailsFactory over the held AppComponent, with null as the
 * second argument.
 */
package app.di.factory;

public class FormProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public FormProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new UnitDetailsFactory(this.graph, null);
    }
}
