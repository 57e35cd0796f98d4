/*
 * Each get() call returns a new MainActivityInjectorFactory over the held AppComponent, with null
 * as the second argument.
 */
package app.di.factory;

public class FrameProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public FrameProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new MainActivityInjectorFactory(this.graph, null);
    }
}
