package app.layers.model;

import app.prefs.holder.PreferencesHolder;

public final class LayerContainerFactory implements v1.a.a {
    public final v1.a.a<PreferencesHolder> projectProvider;

    public LayerContainerFactory(v1.a.a<PreferencesHolder> projectProvider) {
        this.projectProvider = projectProvider;
    }

    /**
     * Each call creates a new LayerContainer and sets project from projectProvider at that moment.
     */
    @Override // v1.a.a
    public Object get() {
        LayerContainer layerContainer = new LayerContainer();
        layerContainer.project = this.projectProvider.get();
        return layerContainer;
    }
}
