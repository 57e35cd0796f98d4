/*
 * Casts the incoming object to CreatePointFragment and returns a ReportMembersInjectorB that
 * shares this factory's AppComponent.
 */
package app.di.factory;

import app.point.create.CreatePointFragment;

import java.util.Objects;

public final class ReportInjectorFactoryB implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public ReportInjectorFactoryB(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        CreatePointFragment expanderFragment = (CreatePointFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new ReportMembersInjectorB(this.graph, expanderFragment);
    }
}
