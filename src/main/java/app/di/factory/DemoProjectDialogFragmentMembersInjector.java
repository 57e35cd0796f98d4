/*
 * Fills the fields of a DemoProjectDialogFragment: its Android injector, a
 * ProjectTransferViewModel, a project loader, a style adjuster and a StyleConstants object. The
 * constructor wraps the component's use-case holder provider in a ProjectViewModelProvider. Each
 * inject() then builds a view-model factory from a freshly fetched use-case holder and resolves
 * the view model against the fragment given at construction. The results are written to the
 * instance passed to inject().
 */
package app.di.factory;

import java.util.Objects;

import app.geopackage.load.StyleConstants;
import app.mobile.core.sylemex.di.module.DemoProjectDialogFragmentModule;
import app.layers.menu.DemoProjectDialogFragment;
import app.menu.ProjectTransferViewModel;
import app.menu.ProjectViewModelFactory;
import app.menu.ProjectViewModelProvider;
import app.usecase.UseCaseHolder;
import app.viewmodel.FragmentViewModelProvider;

public final class DemoProjectDialogFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;
    /**
     * Built once in the constructor. Each inject() wraps it in a new caching Lazy, so its get()
     * runs at most once per inject() call, and only if that Lazy is read.
     */
    public javax.inject.Provider<ProjectTransferViewModel> projectTransferViewModelProvider;
    public final DemoProjectDialogFragmentModule fragmentModule;
    public final DemoProjectDialogFragment dialogFragment;

    public DemoProjectDialogFragmentMembersInjector(
            AppComponent appComponent,
            DemoProjectDialogFragmentModule fragmentModule,
            DemoProjectDialogFragment dialogFragment,
            FrameProviderA frameProvider) {
        super();
        this.appComponent = appComponent;
        this.dialogFragment = dialogFragment;
        this.fragmentModule = fragmentModule;

        // The provider is wrapped once here and shared by every later inject() call.
        javax.inject.Provider<UseCaseHolder> useCaseHolderProvider = appComponent.useCaseHolder;
        this.projectTransferViewModelProvider = new ProjectViewModelProvider(useCaseHolderProvider);
    }

    @Override
    public void inject(Object instance) {
        DemoProjectDialogFragment demoProjectDialogFragment = (DemoProjectDialogFragment) instance;
        // Sets the AndroidInjector that the dialog fragment uses to inject its own children, taken
        // from a new injector created by the component.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(demoProjectDialogFragment, this.appComponent.createInjector());
        DemoProjectDialogFragmentModule module = this.fragmentModule;
        DemoProjectDialogFragment fragment = this.dialogFragment;
        UseCaseHolder useCaseFactory = this.appComponent.useCaseHolder.get();
        // The module is only checked for null; none of its methods are called here.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        ProjectViewModelFactory factory = new ProjectViewModelFactory(useCaseFactory);
        dagger.Lazy lazyViewModel = dagger.internal.DoubleCheck.lazy(this.projectTransferViewModelProvider);
        FragmentViewModelProvider viewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewModelProvider, "viewModelProvider");
        // The view model is looked up for the fragment stored at construction, while the field is
        // set on the inject() argument. dagger-android's dispatching injector passes the same
        // object to create() and inject(), so these two match.
        demoProjectDialogFragment.menuViewModel = (ProjectTransferViewModel) viewModelProvider.obtainViewModel(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProjectTransferViewModel.class), factory);
        demoProjectDialogFragment.projectLoader = this.appComponent.activityNavigator.get();
        demoProjectDialogFragment.projectStyleAdjuster = AppComponent.provideLayerConfig(this.appComponent);
        // A new StyleConstants object is created on each injection.
        demoProjectDialogFragment.styleConstants = new StyleConstants();
    }
}
