/*
 * Each get() builds a new CalibrationActivityInjectorFactory over the same AppComponent, so no two
 * calls return one instance.
 */
package app.di.factory;

public class SettingsProvider2 implements javax.inject.Provider {
    public final AppComponent component;

    public SettingsProvider2(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new CalibrationActivityInjectorFactory(component, null);
    }
}
