/*
 * Provider whose get() returns a new RouteFactory built on the stored app component, one per call.
 */
package app.di.factory;

public class SanitizeAction implements javax.inject.Provider {
    public final AppComponent appComponent;

    public SanitizeAction(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new RouteFactory(appComponent, null);
    }
}
