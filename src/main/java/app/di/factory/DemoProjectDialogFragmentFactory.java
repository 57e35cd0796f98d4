/*
 * Injector factory for DemoProjectDialogFragment: create() casts the given object and rejects
 * null. It then builds a members injector that receives the app component, a fresh
 * DemoProjectDialogFragmentModule and that fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.mobile.core.sylemex.di.module.DemoProjectDialogFragmentModule;
import app.layers.menu.DemoProjectDialogFragment;

/**
 *  A Factory for a FactoryMethod to create the DemoProjectDialogFragmentMembersInjector.
 */
public final class DemoProjectDialogFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DemoProjectDialogFragmentFactory(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // An object of the wrong type fails here with ClassCastException, before the null check
        // runs.
        DemoProjectDialogFragment fragment = (DemoProjectDialogFragment) instance;
        Objects.requireNonNull(fragment);
        return new DemoProjectDialogFragmentMembersInjector(
                this.appComponent,
                new DemoProjectDialogFragmentModule(),
                fragment, null);
    }
}
