/*
 * Each get() call returns a new DemoProjectDialogFragmentFactory over the held AppComponent,
 * passing null as its second argument.
 */
package app.di.factory;

public class LayoutProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public LayoutProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new DemoProjectDialogFragmentFactory(this.graph, null);
    }
}
