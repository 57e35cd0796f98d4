/*
 * Dependency-injection provider that builds a fresh LayerSummaryViewModel on every get(), taking
 * the UseCaseHolder from its own provider at that moment.
 */
package app.layers.viewmodel;

import javax.inject.Provider;

import app.usecase.UseCaseHolder;

public final class LayerSummaryViewModelProvider implements Provider {
    public final Provider<UseCaseHolder> useCaseFactoryProvider;

    public LayerSummaryViewModelProvider(Provider<UseCaseHolder> provider) {
        this.useCaseFactoryProvider = provider;
    }

    @Override
    public Object get() {
        return new LayerSummaryViewModel(this.useCaseFactoryProvider.get());
    }
}
