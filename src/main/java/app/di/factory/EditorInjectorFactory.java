package app.di.factory;

import app.lorvinia.style.tabs.point.defaultstyle.PointDefaultStyleFragment;

import java.util.Objects;

/**
 * Casts the incoming object to PointDefaultStyleFragment and returns an EditorMembersInjector that
 * shares this factory's AppComponent.
 */
public final class EditorInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public EditorInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        PointDefaultStyleFragment expanderFragment = (PointDefaultStyleFragment) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new EditorMembersInjector(this.graph, expanderFragment);
    }
}
