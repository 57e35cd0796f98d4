package app.di.factory;

import app.viewmodel.FragmentViewModelProvider;
import app.ui.menu.MenuDisabledFragment;
import app.geopackage.load.StyleConstants;
import app.menu.ProjectTransferViewModel;
import app.menu.ProjectViewModelFactory;
import app.menu.ProjectViewModelProvider;
import app.usecase.UseCaseHolder;

import java.util.Objects;

public final class FragmentMembersInjector implements s1.b.b {
    public final AppComponent component;
    public final MenuDisabledFragment fragment;
    public final ProxyModule helper;
    /**
     * Built once in the constructor and reused by every a() call on this instance.
     */
    public v1.a.a<ProjectTransferViewModel> viewModelProvider;

    public FragmentMembersInjector(AppComponent appComponent, ProxyModule proxyModule, MenuDisabledFragment menuDisabledFragment, SyntheticAccess access) {
        component = appComponent;
        fragment = menuDisabledFragment;
        helper = proxyModule;
        v1.a.a<UseCaseHolder> useCaseFactoryHolder = appComponent.useCaseFactoryHolder;
        viewModelProvider = new ProjectViewModelProvider(useCaseFactoryHolder);
    }

    @Override
    public void a(Object o) {
        MenuDisabledFragment menuDisabledFragment = (MenuDisabledFragment) o;
        menuDisabledFragment.injector = component.createInjector();
        ProxyModule proxyModule = helper;
        // The view model is keyed to the fragment given at construction, not to the object being
        // injected.
        MenuDisabledFragment hostFragment = fragment;
        UseCaseHolder useCaseHolder = component.useCaseFactoryHolder.get();
        // Throws NullPointerException when helper is null, after injector is already set on the
        // target.
        Objects.requireNonNull(proxyModule);
        w1.l.c.i.f(useCaseHolder, "useCaseFactory");
        ProjectViewModelFactory viewModelFactory = new ProjectViewModelFactory(useCaseHolder);
        s1.a lazyViewModel = s1.c.a.a(viewModelProvider);
        FragmentViewModelProvider fragmentViewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        w1.l.c.i.f(hostFragment, "fragment");
        w1.l.c.i.f(viewModelFactory, "factory");
        w1.l.c.i.f(fragmentViewModelProvider, "viewModelProvider");
        // Throws ClassCastException if the returned object is not a ProjectTransferViewModel.
        menuDisabledFragment.menuViewModel = (ProjectTransferViewModel) fragmentViewModelProvider.get(hostFragment, w1.l.c.o.a(ProjectTransferViewModel.class), viewModelFactory);
        menuDisabledFragment.ruleEngine = component.mapLayerObservers.get();
        menuDisabledFragment.layerConfig = AppComponent.createLayerConfig(component);
        // A fresh StyleConstants is created on each injection.
        menuDisabledFragment.styleConstants = new StyleConstants();
    }
}
