/*
 * Fills a MenuDisabledFragment's dependencies: its Android injector, a ProjectTransferViewModel,
 * the activity navigator as project loader, a layer config as style adjuster and new
 * StyleConstants. The constructor keeps the component, the ProxyModule and the host fragment and
 * builds the view-model provider once. Each inject() call builds a view-model factory from the
 * current use-case holder, wraps the stored provider lazily, and fetches the view model scoped to
 * the host fragment. The fields are set on the object passed to inject(), while the view model's
 * owner is the fragment captured at construction.
 */
package app.di.factory;

import app.viewmodel.FragmentViewModelProvider;
import app.ui.menu.MenuDisabledFragment;
import app.geopackage.load.StyleConstants;
import app.menu.ProjectTransferViewModel;
import app.menu.ProjectViewModelFactory;
import app.menu.ProjectViewModelProvider;
import app.usecase.UseCaseHolder;

import java.util.Objects;

public final class FragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;
    public final MenuDisabledFragment fragment;
    public final ProxyModule helper;
    /**
     * Built once in the constructor and reused by every inject() call on this instance.
     */
    public javax.inject.Provider<ProjectTransferViewModel> viewModelProvider;

    public FragmentMembersInjector(AppComponent appComponent, ProxyModule proxyModule, MenuDisabledFragment menuDisabledFragment, SyntheticAccess access) {
        component = appComponent;
        fragment = menuDisabledFragment;
        helper = proxyModule;
        javax.inject.Provider<UseCaseHolder> useCaseFactoryHolder = appComponent.useCaseHolder;
        // Built from the component's useCaseHolder provider, the same one inject() reads from for
        // its factory.
        viewModelProvider = new ProjectViewModelProvider(useCaseFactoryHolder);
    }

    @Override
    public void inject(Object o) {
        MenuDisabledFragment menuDisabledFragment = (MenuDisabledFragment) o;
        // Gives the fragment the dagger.android injector it exposes, made from the same
        // AppComponent.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(menuDisabledFragment, component.createInjector());
        ProxyModule proxyModule = helper;
        MenuDisabledFragment hostFragment = fragment;
        UseCaseHolder useCaseHolder = component.useCaseHolder.get();
        // The ProxyModule is only checked for null; none of its members are used here.
        Objects.requireNonNull(proxyModule);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseHolder, "useCaseFactory");
        ProjectViewModelFactory viewModelFactory = new ProjectViewModelFactory(useCaseHolder);
        // The Lazy calls viewModelProvider at most once, yet a new Lazy is created on each
        // inject(), so the caching spans only that call.
        dagger.Lazy lazyViewModel = dagger.internal.DoubleCheck.lazy(viewModelProvider);
        FragmentViewModelProvider fragmentViewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(hostFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewModelFactory, "factory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragmentViewModelProvider, "viewModelProvider");
        // obtainViewModel gets the owner, the Kotlin class of ProjectTransferViewModel and the
        // factory; its result is cast to that type.
        menuDisabledFragment.menuViewModel = (ProjectTransferViewModel) fragmentViewModelProvider.obtainViewModel(hostFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProjectTransferViewModel.class), viewModelFactory);
        menuDisabledFragment.projectLoader = component.activityNavigator.get();
        // A static helper on AppComponent supplies the style adjuster, taking this component as
        // its argument.
        menuDisabledFragment.projectStyleAdjuster = AppComponent.provideLayerConfig(component);
        menuDisabledFragment.styleConstants = new StyleConstants();
    }
}
