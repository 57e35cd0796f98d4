/*
 * Casts the incoming object to CreateLineFragment and returns a ReportMembersInjector that shares
 * this factory's AppComponent.
 */
package app.di.factory;

import app.map.createline.CreateLineFragment;

import java.util.Objects;

public final class ReportInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public ReportInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        CreateLineFragment expanderFragment = (CreateLineFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new ReportMembersInjector(this.graph, expanderFragment);
    }
}
