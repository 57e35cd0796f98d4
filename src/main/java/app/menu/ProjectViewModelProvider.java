/*
 * Injection provider that builds a new ProjectTransferViewModel on every get call, fetching the
 * use-case holder from the wrapped provider each time.
 */
package app.menu;

import app.usecase.UseCaseHolder;

import javax.inject.Provider;

public final class ProjectViewModelProvider implements Provider {
    public final Provider<UseCaseHolder> useCaseFactoryProvider;

    public ProjectViewModelProvider(Provider<UseCaseHolder> provider) {
        this.useCaseFactoryProvider = provider;
    }

    @Override
    public Object get() {
        UseCaseHolder useCaseHolder = this.useCaseFactoryProvider.get();
        return new ProjectTransferViewModel(useCaseHolder);
    }
}
