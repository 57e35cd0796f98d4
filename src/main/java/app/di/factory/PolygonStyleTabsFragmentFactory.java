/*
 * Injector factory for PolygonStyleTabsFragment: create() casts the object, throws
 * NullPointerException on null and returns a PolygonStyleTabsFragmentMembersInjector holding the
 * app component and that fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.lorvinia.style.tabs.polygon.layerstyle.PolygonStyleTabsFragment;

/**
 *  A Factory for a FactoryMethod to create the PolygonStyleTabsFragmentMembersInjector.
 */
public final class PolygonStyleTabsFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PolygonStyleTabsFragmentFactory(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // An object of any other type fails here with ClassCastException.
        PolygonStyleTabsFragment fragment = (PolygonStyleTabsFragment) instance;
        Objects.requireNonNull(fragment);
        return new PolygonStyleTabsFragmentMembersInjector(
                this.appComponent,
                fragment);
    }
}
