/*
 * Provider that hands out a new ConfigInjectorFactory, built on the stored app component, on each
 * get() call.
 */
package app.di.factory;

public class ConfigInjectorFactoryProvider implements javax.inject.Provider {

    public final AppComponent appComponent;
    public ConfigInjectorFactoryProvider(AppComponent appComponent){
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new ConfigInjectorFactory(appComponent, null);
    }
}
