/*
 * Supplies ViewModelProvider with ItemDataEntryViewModel instances built from the use-case holder
 * given at construction.
 */
package app.dataentry.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.UseCaseHolder;

public final class ItemDataEntryViewModelFactory implements ViewModelProvider.Factory {
  public final UseCaseHolder useCaseFactory;

  @Override
  public <T extends ViewModel> T create(final Class<T> modelClass) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
    // isAssignableFrom accepts ItemDataEntryViewModel itself or any supertype such as ViewModel;
    // any other requested class ends in IllegalArgumentException.
    if (modelClass.isAssignableFrom(ItemDataEntryViewModel.class)) {
      return (T)new ItemDataEntryViewModel(this.useCaseFactory);
    }
    throw new IllegalArgumentException("Unknown ViewModel class");
  }

  public ItemDataEntryViewModelFactory(final UseCaseHolder useCaseFactory) {
    super();
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");

    this.useCaseFactory = useCaseFactory;
  }
}
