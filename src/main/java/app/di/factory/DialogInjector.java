package app.di.factory;

import app.viewmodel.FragmentViewModelProvider;
import app.core.mobile.project.menu.MenuEnabledFragment;
import app.geopackage.load.StyleConstants;
import app.menu.ProjectTransferViewModel;
import app.menu.ProjectViewModelFactory;
import app.menu.ProjectViewModelProvider;
import app.usecase.UseCaseHolder;

import java.util.Objects;

public final class DialogInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;
    public final MenuEnabledFragment fragment;
    public final ModuleStub2 helper;
    /**
     * Built once in the constructor and reused by every inject() call on this instance.
     */
    public javax.inject.Provider<ProjectTransferViewModel> viewModelProvider;

    public DialogInjector(AppComponent appComponent, ModuleStub2 moduleStub2, MenuEnabledFragment menuEnabledFragment, SyntheticAccess access) {
        component = appComponent;
        fragment = menuEnabledFragment;
        helper = moduleStub2;
        javax.inject.Provider<UseCaseHolder> useCaseFactoryHolder = appComponent.useCaseFactoryHolder;
        viewModelProvider = new ProjectViewModelProvider(useCaseFactoryHolder);
    }

    @Override
    public void inject(Object o) {
        MenuEnabledFragment menuEnabledFragment = (MenuEnabledFragment) o;
        menuEnabledFragment.injector = component.createInjector();
        ModuleStub2 moduleStub2 = helper;
        // The view model is keyed to the fragment given at construction, not to the object being
        // injected.
        MenuEnabledFragment hostFragment = fragment;
        UseCaseHolder useCaseHolder = component.useCaseFactoryHolder.get();
        // Throws NullPointerException when helper is null, after injector is already set on the
        // target.
        Objects.requireNonNull(moduleStub2);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseHolder, "useCaseFactory");
        ProjectViewModelFactory viewModelFactory = new ProjectViewModelFactory(useCaseHolder);
        dagger.Lazy lazyViewModel = dagger.internal.DoubleCheck.lazy(viewModelProvider);
        FragmentViewModelProvider fragmentViewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(hostFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewModelFactory, "factory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragmentViewModelProvider, "viewModelProvider");
        // Throws ClassCastException if the returned object is not a ProjectTransferViewModel.
        menuEnabledFragment.menuViewModel = (ProjectTransferViewModel) fragmentViewModelProvider.get(hostFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProjectTransferViewModel.class), viewModelFactory);
        menuEnabledFragment.ruleEngine = component.mapLayerObservers.get();
        menuEnabledFragment.layerConfig = AppComponent.createLayerConfig(component);
        // A fresh StyleConstants is created on each injection.
        menuEnabledFragment.styleConstants = new StyleConstants();
    }
}
