/*
 * Injector factory for LayerItemsFragment: create() casts the object, throws NullPointerException
 * on null and builds a members injector. That injector holds the app component, a new
 * LayerItemsFragmentModule and the same fragment, which inject() later uses to obtain the view
 * model.
 */
package app.di.factory;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import java.util.Objects;

import app.mobile.core.sylemex.di.module.LayerItemsFragmentModule;

/**
 *  A Factory for a FactoryMethod to create the LayerItemsFragmentMembersInjector.
 */
public final class LayerItemsFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LayerItemsFragmentFactory(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        LayerItemsFragment fragment = (LayerItemsFragment) instance;
        Objects.requireNonNull(fragment);
        return new LayerItemsFragmentMembersInjector(
                this.appComponent,
                new LayerItemsFragmentModule(),
                fragment, null);
    }
}
