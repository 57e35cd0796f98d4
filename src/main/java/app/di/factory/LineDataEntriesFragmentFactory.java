/*
 * Injector factory for LineDataEntriesFragment: create() casts the object, rejects null with
 * NullPointerException and returns a members injector holding the app component and that fragment.
 */
package app.di.factory;

import java.util.Objects;

import app.map.lineentries.LineDataEntriesFragment;

public final class LineDataEntriesFragmentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LineDataEntriesFragmentFactory (
            AppComponent appComponent,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        LineDataEntriesFragment fragment = (LineDataEntriesFragment) instance;
        Objects.requireNonNull(fragment);
        return new LineDataEntriesFragmentMembersInjector(
                this.appComponent,
                fragment);
    }
}
