/*
 * Each get() builds a new GroupInjectorFactory over the same AppComponent, so no two calls return
 * one instance.
 */
package app.di.factory;

public class WalletProvider implements javax.inject.Provider {
    public final AppComponent component;

    public WalletProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new GroupInjectorFactory(component, null);
    }
}
