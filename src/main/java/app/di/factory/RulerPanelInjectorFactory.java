/*
 * Casts the incoming object to RulerPanel and returns a RulerPanelMembersInjector that shares this
 * factory's AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.panel.ruler.RulerPanel;

import java.util.Objects;

public final class RulerPanelInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent graph;

    public RulerPanelInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        RulerPanel expanderFragment = (RulerPanel) obj;
        // Null passes the cast, so this throws NullPointerException for it; a wrong type has
        // already failed with ClassCastException.
        Objects.requireNonNull(expanderFragment);
        return new RulerPanelMembersInjector(this.graph, expanderFragment);
    }
}
