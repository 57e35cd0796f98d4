/*
 * Builds the members injector for a BackgroundStyleFragment: create() casts the target, rejects
 * null, and returns a new JobFieldsInjector bound to the shared AppComponent.
 */
package app.di.factory;

import app.map.style.defaults.BackgroundStyleFragment;

import java.util.Objects;

public final class CouponFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public CouponFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // A wrong target type fails here with ClassCastException; null gets past the cast and
        // fails on the next line.
        BackgroundStyleFragment backgroundStyleFragment = (BackgroundStyleFragment) o;
        Objects.requireNonNull(backgroundStyleFragment);
        return new JobFieldsInjector(component, backgroundStyleFragment);
    }
}
