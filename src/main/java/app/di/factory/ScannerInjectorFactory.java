/*
 * Casts the incoming object to SpinnerFragment and returns a ScannerMembersInjector that shares
 * this factory's AppComponent.
 */
package app.di.factory;

import app.ui.spinner2.SpinnerFragment;

import java.util.Objects;

public final class ScannerInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public ScannerInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        SpinnerFragment expanderFragment = (SpinnerFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new ScannerMembersInjector(this.graph, expanderFragment);
    }
}
