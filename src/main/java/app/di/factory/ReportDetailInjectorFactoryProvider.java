/*
 * Provider that returns a fresh ReportDetailInjectorFactory, built on the stored app component, on
 * every get() call.
 */
package app.di.factory;

public class ReportDetailInjectorFactoryProvider implements javax.inject.Provider {
    public final AppComponent appComponent;
    public ReportDetailInjectorFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new ReportDetailInjectorFactory(appComponent, null);
    }
}
