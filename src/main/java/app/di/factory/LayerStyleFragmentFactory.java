/*
 * Injector factory for app.style.layer.LayerStyleFragment: create() casts the given object to that
 * class and throws NullPointerException on null. It then returns a members injector bound to the
 * app component and the fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.style.layer.LayerStyleFragment;

/**
 *  A Factory for a FactoryMethod to create the LayerStyleFragmentMembersInjector.
 */
public final class LayerStyleFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LayerStyleFragmentFactory(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // A detail-style LayerStyleFragment from the other package does not pass this cast.
        LayerStyleFragment fragment = (LayerStyleFragment) instance;
        Objects.requireNonNull(fragment);
        return new LayerStyleFragmentMembersInjector(
                this.appComponent,
                fragment);
    }
}
