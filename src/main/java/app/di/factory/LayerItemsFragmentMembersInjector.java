/*
 * Injects a LayerItemsFragment with its Android injector and a LayerSettingsViewModel. The
 * constructor wraps the component's use-case holder provider in a LayerSettingsViewModelProvider.
 * Each inject() builds a ViewModelFactory from a freshly fetched use-case holder and wraps the
 * provider in a caching Lazy. It then asks FragmentViewModelProvider for the view model scoped to
 * the fragment stored at construction.
 */
package app.di.factory;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import java.util.Objects;

import app.mobile.core.sylemex.di.module.LayerItemsFragmentModule;
import app.layers.viewmodel2.LayerSettingsViewModel;
import app.layers.viewmodel2.LayerSettingsViewModelProvider;
import app.layers.viewmodel2.ViewModelFactory;
import app.usecase.UseCaseHolder;
import app.viewmodel.FragmentViewModelProvider;

public final class LayerItemsFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;
    public javax.inject.Provider<LayerSettingsViewModel> layerSettingsViewModelProvider;
    public final LayerItemsFragmentModule fragmentModule;
    public final LayerItemsFragment layerItemsFragment;

    public LayerItemsFragmentMembersInjector(
            AppComponent appComponent,
            LayerItemsFragmentModule fragmentModule,
            LayerItemsFragment layerItemsFragment,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
        this.layerItemsFragment = layerItemsFragment;
        this.fragmentModule = fragmentModule;

        // The provider is wrapped once here and shared by every later inject() call.
        javax.inject.Provider<UseCaseHolder> useCaseHolderProvider = appComponent.useCaseHolder;
        this.layerSettingsViewModelProvider = new LayerSettingsViewModelProvider(useCaseHolderProvider);
    }

    @Override
    public void inject(Object instance) {
        LayerItemsFragment layerItemsFragment = (LayerItemsFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(layerItemsFragment, this.appComponent.createInjector());
        LayerItemsFragmentModule module = this.fragmentModule;
        LayerItemsFragment fragment = this.layerItemsFragment;
        UseCaseHolder useCaseFactory = this.appComponent.useCaseHolder.get();
        // The module is only checked for null; none of its methods are called.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        ViewModelFactory factory = new ViewModelFactory(useCaseFactory);
        // A new Lazy is created on each inject() call: the provider behind it runs at most once
        // within that call, and not at all unless the Lazy is read.
        dagger.Lazy lazyViewModel = dagger.internal.DoubleCheck.lazy(this.layerSettingsViewModelProvider);
        FragmentViewModelProvider viewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewModelProvider, "viewModelProvider");
        // The result is cast without a check. The fragment used for scoping is the one passed to
        // the constructor, while the field is set on the inject() argument; dagger-android passes
        // the same object to create() and inject().
        layerItemsFragment.layerItemsViewModel = (LayerSettingsViewModel) viewModelProvider.obtainViewModel(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LayerSettingsViewModel.class), factory);
    }
}
