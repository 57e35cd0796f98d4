package app.di.factory;

import com.zenvezo.discovermobile.panel.ruler.RulerPanel;

import java.util.Objects;

public final class RulerPanelInjectorFactory implements s1.b.a {
    public final AppComponent graph;

    public RulerPanelInjectorFactory(AppComponent appComponent, FrameProviderA frameProviderA) {
        this.graph = appComponent;
    }

    /**
     * A null argument survives the cast and is then rejected by requireNonNull. A non-RulerPanel
     * throws ClassCastException.
     */
    @Override
    public s1.b.b create(Object obj) {
        RulerPanel expanderFragment = (RulerPanel) obj;
        Objects.requireNonNull(expanderFragment);
        return new RulerPanelMembersInjector(this.graph, expanderFragment);
    }
}
