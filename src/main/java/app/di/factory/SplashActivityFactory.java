/*
 * Builds the members injector for a SplashActivity: create() casts the target, rejects null, and
 * returns a new SplashActivityInjector bound to the AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.activities.splash.SplashActivity;

import java.util.Objects;

public final class SplashActivityFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public SplashActivityFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A non-SplashActivity target fails here with ClassCastException; null passes and fails
        // the next check.
        SplashActivity splashActivity = (SplashActivity) o;
        Objects.requireNonNull(splashActivity);
        return new SplashActivityInjector(component, splashActivity);
    }
}
