/*
 * Injection provider that fetches a UseCaseHolder from its own provider on every get call and
 * builds a new ItemDataEntryViewModel from it, so nothing is cached here.
 */
package app.dataentry.ui;

import javax.inject.Provider;

import app.usecase.UseCaseHolder;

public final class ItemDataEntryViewModelProvider implements Provider {
  public final Provider<UseCaseHolder> useCaseFactoryProvider;

  @Override
  public Object get() {
    final UseCaseHolder useCaseHolder = this.useCaseFactoryProvider.get();
    return new ItemDataEntryViewModel(useCaseHolder);
  }

  public ItemDataEntryViewModelProvider(final Provider<UseCaseHolder> providerOfUseCases) {
    super();
    this.useCaseFactoryProvider = providerOfUseCases;
  }
}
