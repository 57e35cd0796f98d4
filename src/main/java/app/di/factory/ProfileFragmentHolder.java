/*
 * Injector factory for DrawPolygonFragment: create() casts the object, throws NullPointerException
 * on null and returns a DrawPolygonFragmentMembersInjector bound to the app component and that
 * fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.polygon.draw.DrawPolygonFragment;

/**
 *  Factory to inject the Presenter per fragment.
 */
public final class ProfileFragmentHolder implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ProfileFragmentHolder(
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        DrawPolygonFragment fragment = (DrawPolygonFragment) instance;
        Objects.requireNonNull(fragment);
        return new DrawPolygonFragmentMembersInjector(
                this.appComponent,
                fragment);
    }
}
