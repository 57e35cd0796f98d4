/*
 * Injection provider that builds a LayerSettingsViewModel from a UseCaseHolder it gets on demand.
 */
package app.layers.viewmodel2;

import javax.inject.Provider;

import app.usecase.UseCaseHolder;

public final class LayerSettingsViewModelProvider implements Provider {
    public final Provider<UseCaseHolder> useCaseFactoryProvider;

    public LayerSettingsViewModelProvider(Provider<UseCaseHolder> useCaseFactoryProvider) {
        this.useCaseFactoryProvider = useCaseFactoryProvider;
    }

    @Override
    public final Object get() {
        // The holder is fetched from its own provider on every call, so each get builds a new view
        // model.
        UseCaseHolder useCaseFactory = this.useCaseFactoryProvider.get();
        return new LayerSettingsViewModel(useCaseFactory);
    }
}
