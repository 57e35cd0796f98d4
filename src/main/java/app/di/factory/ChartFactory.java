package app.di.factory;

public class ChartFactory implements v1.a.a {
    public final AppComponent component;

    public ChartFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        // Each get() returns a new DeviceStatusInjectorFactory; nothing is cached.
        return new DeviceStatusInjectorFactory(component, null);
    }
}
