/*
 * Turns the object dagger-android passes in into a ChartMembersInjector2 for an
 * EditPolygonStyleFragment, reusing the AppComponent given at construction.
 */
package app.di.factory;

import app.map.polygon2.EditPolygonStyleFragment;

import java.util.Objects;

public final class ChartInjectorFactory2 implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public ChartInjectorFactory2(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        EditPolygonStyleFragment expanderFragment = (EditPolygonStyleFragment) obj;
        // A cast lets null through, so a null argument fails here with NullPointerException, while
        // an object of another type has already failed at the cast.
        Objects.requireNonNull(expanderFragment);
        return new ChartMembersInjector2(this.graph, expanderFragment);
    }
}
