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

public final class DemoProjectDialogFragmentMembersInjector implements s1.b.b {
    public final AppComponent appComponent;
    public v1.a.a<ProjectTransferViewModel> projectTransferViewModelProvider;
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

        // The provider is wrapped once here and shared by every later a() call.
        v1.a.a<UseCaseHolder> useCaseHolderProvider = appComponent.navigationController;
        this.projectTransferViewModelProvider = new ProjectViewModelProvider(useCaseHolderProvider);
    }

    @Override
    public void a(Object instance) {
        DemoProjectDialogFragment demoProjectDialogFragment = (DemoProjectDialogFragment) instance;
        demoProjectDialogFragment.injector = this.appComponent.createInjector();
        DemoProjectDialogFragmentModule module = this.fragmentModule;
        // View-model scope comes from the dialog kept at construction, while fields are assigned
        // on the instance argument.
        DemoProjectDialogFragment fragment = this.dialogFragment;
        UseCaseHolder useCaseFactory = this.appComponent.navigationController.get();
        // A null module throws NullPointerException before any view model is created.
        Objects.requireNonNull(module);
        w1.l.c.i.f(useCaseFactory, "useCaseFactory");
        ProjectViewModelFactory factory = new ProjectViewModelFactory(useCaseFactory);
        s1.a lazyViewModel = s1.c.a.a(this.projectTransferViewModelProvider);
        FragmentViewModelProvider viewModelProvider = new FragmentViewModelProvider<>(lazyViewModel);
        w1.l.c.i.f(fragment, "fragment");
        w1.l.c.i.f(factory, "factory");
        w1.l.c.i.f(viewModelProvider, "viewModelProvider");
        // Throws ClassCastException if the returned view model is not a ProjectTransferViewModel.
        demoProjectDialogFragment.menuViewModel = (ProjectTransferViewModel) viewModelProvider.obtainViewModel(fragment, w1.l.c.o.a(ProjectTransferViewModel.class), factory);
        // These three are assigned only after the view model, so a failure above leaves them
        // unset.
        demoProjectDialogFragment.projectLoader = this.appComponent.ruleEngine.get();
        demoProjectDialogFragment.projectStyleAdjuster = AppComponent.provideLayerConfig(this.appComponent);
        // A new StyleConstants is made on each injection.
        demoProjectDialogFragment.projectSettingsHelper = new StyleConstants();
    }
}
