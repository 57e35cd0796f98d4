/*
 * Injector factory for MainActivity: create() casts the object, rejects null with
 * NullPointerException and returns a MainActivityMembersInjector over the stored component graph
 * and that activity.
 */
package app.di.factory;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.Objects;

public final class MainActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public MainActivityInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        MainActivity expanderFragment = (MainActivity) obj;
        Objects.requireNonNull(expanderFragment);
        return new MainActivityMembersInjector(this.graph, expanderFragment);
    }
}
