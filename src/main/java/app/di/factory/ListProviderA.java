/*
 * Each get() call returns a new SurveyInjectorFactory over the held AppComponent, with null as the
 * second argument.
 */
package app.di.factory;

public class ListProviderA implements javax.inject.Provider {
    public final AppComponent graph;

    public ListProviderA(AppComponent appComponent) {
        this.graph = appComponent;
    }

    @Override
    public Object get() {
        return new SurveyInjectorFactory(this.graph, null);
    }
}
