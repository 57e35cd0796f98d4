/*
 * Injector factory for the detail-style LayerStyleFragment from app.lorvinia.style.layer.detail:
 * create() casts the object, rejects null and returns a LayerDetailStyleFragmentMembersInjector
 * bound to the app component and that fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.lorvinia.style.layer.detail.LayerStyleFragment;

/**
 *  A Factory for a FactoryMethod to create the LayerDetailStyleFragmentMembersInjector.
 */
public final class MapServiceAdapter implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MapServiceAdapter(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        LayerStyleFragment fragment = (LayerStyleFragment) instance;
        Objects.requireNonNull(fragment);
        return new LayerDetailStyleFragmentMembersInjector(
                this.appComponent,
                fragment);
    }
}
