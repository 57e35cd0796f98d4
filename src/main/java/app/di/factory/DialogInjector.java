package app.di.factory;

import app.viewmodel.FragmentViewModelProvider;
import app.core.mobile.project.menu.MenuEnabledFragment;
import app.geopackage.load.StyleConstants;
import app.menu.ProjectTransferViewModel;
import app.menu.ProjectViewModelFactory;
import app.menu.ProjectViewModelProvider;
import app.usecase.UseCaseHolder;

import java.util.Objects;

public final class DialogInjector implements s1.b.b {
    public final AppComponent component;
    public final MenuEnabledFragment fragment;
    public final ModuleStub2 helper;
    /**
     * Built once in the constructor and reused by every a() call on this instance.
     */
    public v1.a.a<ProjectTransferViewModel> viewModelProvider;

    public DialogInjector(AppComponent appComponent, ModuleStub2 moduleStub2, MenuEnabledFragment menuEnabledFragment, SyntheticAccess access) {
        component = appComponent;
        fragment = menuEnabledFragment;
        helper = moduleStub2;
        v1.a.a<UseCaseHolder> useCaseFactoryHolder = appComponent.useCaseFactoryHolder;
        viewModelProvider = new ProjectViewModelProvider(useCaseFactoryHolder);
    }

    @Override
    public void a(Object o) {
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
        w1.l.c.i.f(useCaseHolder, "useCaseFactory");
        ProjectViewModelFactory viewModelFactory = new ProjectViewModelFactory(useCaseHolder);
        s1.a lazyViewModel = s1.c.a.a(viewModelProvider);
        FragmentViewModelProvider fragmentViewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        w1.l.c.i.f(hostFragment, "fragment");
        w1.l.c.i.f(viewModelFactory, "factory");
        w1.l.c.i.f(fragmentViewModelProvider, "viewModelProvider");
        // Throws ClassCastException if the returned object is not a ProjectTransferViewModel.
        menuEnabledFragment.menuViewModel = (ProjectTransferViewModel) fragmentViewModelProvider.get(hostFragment, w1.l.c.o.a(ProjectTransferViewModel.class), viewModelFactory);
        menuEnabledFragment.ruleEngine = component.mapLayerObservers.get();
        menuEnabledFragment.layerConfig = AppComponent.createLayerConfig(component);
        // A fresh StyleConstants is created on each injection.
        menuEnabledFragment.styleConstants = new StyleConstants();
    }
}
