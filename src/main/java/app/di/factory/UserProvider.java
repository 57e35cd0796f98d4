/*
 * Each get() builds a new CouponFactory over the same AppComponent, so no two calls return one
 * instance.
 */
package app.di.factory;

public class UserProvider implements javax.inject.Provider {
    public final AppComponent component;

    public UserProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public Object get() {
        return new CouponFactory(component, null);
    }
}
