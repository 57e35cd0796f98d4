package app.di.factory;

import app.map.style.defaults.BackgroundStyleFragment;

import java.util.Objects;

public final class CouponFactory implements s1.b.a {
    public final AppComponent component;

    public CouponFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public s1.b.b create(Object o) {
        BackgroundStyleFragment backgroundStyleFragment = (BackgroundStyleFragment) o;
        // Null passes the cast above and fails here; any other type fails earlier with
        // ClassCastException.
        Objects.requireNonNull(backgroundStyleFragment);
        return new JobFieldsInjector(component, backgroundStyleFragment);
    }
}
