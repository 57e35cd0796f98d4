/*
 * Builds the members injector for an OpacityPickerFragment: create() checks the target's type and
 * nullness, then wraps it with the shared AppComponent in a new ReportFieldsInjector.
 */
package app.di.factory;

import r1.b.a.b.a0.q.l.opacity.OpacityPickerFragment;

import java.util.Objects;

public final class BadgeFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public BadgeFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        // Casting null succeeds in Java, which is why the explicit null check follows.
        OpacityPickerFragment opacityPickerFragment = (OpacityPickerFragment) o;
        Objects.requireNonNull(opacityPickerFragment);
        return new ReportFieldsInjector(component, opacityPickerFragment);
    }
}
