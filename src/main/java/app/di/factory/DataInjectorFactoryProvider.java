/*
 * Provider that creates a new DataInjectorFactory over the stored app component on every get()
 * call.
 */
package app.di.factory;

public class DataInjectorFactoryProvider implements javax.inject.Provider {
    public final AppComponent appComponent;
    public DataInjectorFactoryProvider (AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new DataInjectorFactory(appComponent, null);
    }
}
