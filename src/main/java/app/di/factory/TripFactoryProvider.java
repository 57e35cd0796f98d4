/*
 * Provider that returns a new TripFactory built on the stored app component for every get() call.
 */
package app.di.factory;

public class TripFactoryProvider implements javax.inject.Provider {
    public final AppComponent appComponent;
    public TripFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new TripFactory(appComponent, null);
    }
}
