/*
 * Each get() call returns a new DeviceStatusInjectorFactory over the held AppComponent, with null
 * as the second argument.
 */
package app.di.factory;

public class ViewProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public ViewProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new DeviceStatusInjectorFactory(this.graph, null);
    }
}
