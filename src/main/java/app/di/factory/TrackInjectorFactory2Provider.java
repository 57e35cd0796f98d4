/*
 * Provider that creates a fresh TrackInjectorFactory2 around the stored app component each time
 * get() is called.
 */
package app.di.factory;

public class TrackInjectorFactory2Provider implements javax.inject.Provider {

    public final AppComponent appComponent;
    public TrackInjectorFactory2Provider (AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new TrackInjectorFactory2(appComponent, null);
    }
}
