/*
 * Provider that returns a new ThemeFragmentInjectorFactory over the stored app component on every
 * get() call, so factories are not shared between calls.
 */
package app.di.factory;

public class ThemeFragmentInjectorFactoryProvider implements javax.inject.Provider {

    public final AppComponent appComponent;
    public ThemeFragmentInjectorFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new ThemeFragmentInjectorFactory(appComponent, null);
    }
}
