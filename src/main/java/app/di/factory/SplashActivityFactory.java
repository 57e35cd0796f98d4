package app.di.factory;

import com.zenvezo.discovermobile.activities.splash.SplashActivity;

import java.util.Objects;

public final class SplashActivityFactory implements s1.b.a {
    public final AppComponent component;

    public SplashActivityFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public s1.b.b create(Object o) {
        SplashActivity splashActivity = (SplashActivity) o;
        // Null passes the cast above and fails here; any other type fails earlier with
        // ClassCastException.
        Objects.requireNonNull(splashActivity);
        return new SplashActivityInjector(component, splashActivity);
    }
}
