/*
 * Each get() call returns a new LandingInjectorFactory over the held AppComponent, with null as
 * the second argument.
 */
package app.di.factory;

public class ServiceProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public ServiceProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new LandingInjectorFactory(this.graph, null);
    }
}
