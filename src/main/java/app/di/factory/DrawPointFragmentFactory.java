/*
 * Injector factory for DrawPointFragment: create() casts the object, rejects null with a
 * NullPointerException and returns a members injector bound to the app component and that
 * fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.drawpoint.DrawPointFragment;

/**
 *  A Factory for a FactoryMethod to create the DrawPointFragmentMembersInjector.
 */
public final class DrawPointFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DrawPointFragmentFactory(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        DrawPointFragment fragment = (DrawPointFragment) instance;
        Objects.requireNonNull(fragment);
        return new DrawPointFragmentMembersInjector(
                this.appComponent,
                fragment);
    }
}
