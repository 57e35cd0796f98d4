package app.di.factory;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import java.util.Objects;

import app.mobile.core.sylemex.di.module.LayerItemsFragmentModule;
import app.layers.viewmodel2.LayerSettingsViewModel;
import app.layers.viewmodel2.LayerSettingsViewModelProvider;
import app.layers.viewmodel2.ViewModelFactory;
import app.usecase.UseCaseHolder;
import app.viewmodel.FragmentViewModelProvider;

public final class LayerItemsFragmentMembersInjector implements s1.b.b {
    public final AppComponent appComponent;
    public v1.a.a<LayerSettingsViewModel> layerSettingsViewModelProvider;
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

        // The provider is wrapped once here and shared by every later a() call.
        v1.a.a<UseCaseHolder> useCaseHolderProvider = appComponent.navigationController;
        this.layerSettingsViewModelProvider = new LayerSettingsViewModelProvider(useCaseHolderProvider);
    }

    @Override
    public void a(Object instance) {
        LayerItemsFragment layerItemsFragment = (LayerItemsFragment) instance;
        layerItemsFragment.injector = this.appComponent.createInjector();
        LayerItemsFragmentModule module = this.fragmentModule;
        // View-model scope comes from the fragment kept at construction, while fields are assigned
        // on the instance argument.
        LayerItemsFragment fragment = this.layerItemsFragment;
        // The UseCaseHolder is requested from the provider again on each injection.
        UseCaseHolder useCaseFactory = this.appComponent.navigationController.get();
        // A null module throws NullPointerException before any view model is created.
        Objects.requireNonNull(module);
        w1.l.c.i.f(useCaseFactory, "useCaseFactory");
        ViewModelFactory factory = new ViewModelFactory(useCaseFactory);
        s1.a lazyViewModel = s1.c.a.a(this.layerSettingsViewModelProvider);
        FragmentViewModelProvider viewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        w1.l.c.i.f(fragment, "fragment");
        w1.l.c.i.f(factory, "factory");
        w1.l.c.i.f(viewModelProvider, "viewModelProvider");
        // Throws ClassCastException if the returned view model is not a LayerSettingsViewModel.
        layerItemsFragment.layerItemsViewModel = (LayerSettingsViewModel) viewModelProvider.obtainViewModel(fragment, w1.l.c.o.a(LayerSettingsViewModel.class), factory);
    }
}
