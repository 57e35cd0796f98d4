/*
 * Casts the incoming object to PointLayerStyleFragment and returns an ExportMembersInjector that
 * shares this factory's AppComponent.
 */
package app.di.factory;

import app.style.point.layer.PointLayerStyleFragment;

import java.util.Objects;

public final class ExportInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public ExportInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        PointLayerStyleFragment expanderFragment = (PointLayerStyleFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new ExportMembersInjector(this.graph, expanderFragment);
    }
}
