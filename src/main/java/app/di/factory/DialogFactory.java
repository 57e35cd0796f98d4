/*
 * Builds a DialogInjector for a SettingsMenuFragment, pairing the shared AppComponent with a fresh
 * EmptyModuleStub and the target fragment itself.
 */
package app.di.factory;

import app.ui.menu.SettingsMenuFragment;

import java.util.Objects;

public final class DialogFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public DialogFactory(AppComponent appComponent, SyntheticAccess access) {
        component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object o) {
        SettingsMenuFragment menuEnabledFragment = (SettingsMenuFragment) o;
        Objects.requireNonNull(menuEnabledFragment);
        // The same fragment becomes both the captured host and, later, the object passed to
        // inject(), so the view model is scoped to the fragment it is written into.
        return new DialogInjector(component, new EmptyModuleStub(), menuEnabledFragment, null);
    }
}
