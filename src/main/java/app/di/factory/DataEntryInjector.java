/*
 * Injects an ItemDataEntryFragment with its injector and an ItemDataEntryViewModel. The
 * constructor builds one view-model provider from the component's use case holder. Each inject
 * call wraps that provider in a lazy and builds a factory from the current use case holder. It
 * then asks a FragmentViewModelProvider for the view model tied to the stored fragment.
 */
package app.di.factory;

import app.discover.mobile.dataentry.di.module.ItemDataEntryModule;
import app.dataentry.ui.ItemDataEntryViewModel;
import app.dataentry.ui.ItemDataEntryViewModelFactory;
import app.dataentry.ui.ItemDataEntryViewModelProvider;
import app.usecase.UseCaseHolder;
import app.viewmodel.FragmentViewModelProvider;
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;

public final class DataEntryInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;
  public final ItemDataEntryFragment fragment;
  public final ItemDataEntryModule dataEntryHelper;
  /**
   * Built once in the constructor and reused by every inject call on this injector.
   */
  public javax.inject.Provider<ItemDataEntryViewModel> viewModelFactory;

  public DataEntryInjector(AppComponent component,
      ItemDataEntryModule dataEntryHelper, ItemDataEntryFragment fragment, AccessMarker marker) {
    this.component = component;
    this.fragment = fragment;
    this.dataEntryHelper = dataEntryHelper;
    viewModelFactory = new ItemDataEntryViewModelProvider(component.useCaseHolder);
  }

  @Override
  public void inject(Object target) {
    ItemDataEntryFragment fragment = (ItemDataEntryFragment) target;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    UseCaseHolder useCaseFactory = component.useCaseHolder.get();
    ItemDataEntryViewModelFactory factory = new ItemDataEntryViewModelFactory(useCaseFactory);
    FragmentViewModelProvider viewModelProvider =
        new FragmentViewModelProvider<>(dagger.internal.DoubleCheck.lazy(viewModelFactory));
    // The view model is tied to the fragment stored at construction, which the factory sets to the
    // instance it was created for; the Kotlin class reference names the view model type to obtain.
    fragment.itemDataEntryViewModel = (ItemDataEntryViewModel) viewModelProvider.obtainViewModel(
        this.fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemDataEntryViewModel.class), factory);
  }
}
