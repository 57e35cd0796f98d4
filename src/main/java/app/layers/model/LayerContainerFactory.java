/*
 * Provider that builds a new LayerContainer on every get call and sets its project from the
 * injected PreferencesHolder provider.
 */
package app.layers.model;

import app.prefs.holder.PreferencesHolder;

public final class LayerContainerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<PreferencesHolder> projectProvider;

    public LayerContainerFactory(javax.inject.Provider<PreferencesHolder> projectProvider) {
        this.projectProvider = projectProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LayerContainer layerContainer = new LayerContainer();
        layerContainer.project = this.projectProvider.get();
        return layerContainer;
    }
}
