/*
 * Each get() builds a new StructureToolActivityFactory over the same AppComponent, so no two calls
 * return one instance.
 */
package app.di.factory;

public class ReportFactory implements javax.inject.Provider {
    public final AppComponent component;

    public ReportFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new StructureToolActivityFactory(component, null);
    }
}
