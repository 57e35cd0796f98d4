/*
 * Injector factory for ThemeFragment: create() casts the object, rejects null with
 * NullPointerException and returns a PageCacheMembersInjector bound to the app component and that
 * fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.ui.themefragment.ThemeFragment;

public final class ThemeFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {

    public final AppComponent appComponent;

    public ThemeFragmentInjectorFactory(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        ThemeFragment fragment = (ThemeFragment) instance;
        Objects.requireNonNull(fragment);
        return new PageCacheMembersInjector(
                this.appComponent,
                fragment);
    }
}
