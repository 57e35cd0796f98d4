package app.di.factory;

import app.viewmodel.FragmentViewModelProvider;
import app.usecase.UseCaseHolder;
import app.mobile.client.layers.inject.module.ProjectDialogModule;
import app.layers.menu.ProjectDialogFragment;
import app.menu.ProjectTransferViewModel;
import app.menu.ProjectViewModelFactory;
import app.menu.ProjectViewModelProvider;
import app.geopackage.load.StyleConstants;

import java.util.Objects;

/**
 * Fields go on the instance passed to a(), but the view model is owned by the fragment given at
 * construction.
 */
public final class ProjectionViewModelMembersInjector implements s1.b.b {
  public final AppComponent component;

  public final ProjectDialogModule presenterBuilder;

  public final ProjectDialogFragment fragment;

  public v1.a.a<ProjectTransferViewModel> viewModelProvider;

  public ProjectionViewModelMembersInjector(AppComponent component, ProjectDialogModule presenterBuilder, ProjectDialogFragment fragment, ProviderModule module) {
    this.component = component;
    this.presenterBuilder = presenterBuilder;
    this.fragment = fragment;
    // Built once per injector from the component's use-case provider and reused by every a() call.
    v1.a.a<UseCaseHolder> useCaseProvider = component.navigationController;
    this.viewModelProvider = new ProjectViewModelProvider(useCaseProvider);
  }

  @Override
  public void a(Object instance) {
    ProjectDialogFragment target = (ProjectDialogFragment) instance;
    target.injector = component.createInjector();
    ProjectDialogModule module = presenterBuilder;
    ProjectDialogFragment owner = this.fragment;
    // A use-case holder is fetched per injection and wrapped in a new factory for the view model.
    UseCaseHolder useCaseHolder = component.navigationController.get();
    Objects.requireNonNull(module);
    w1.l.c.i.f(useCaseHolder, "useCaseFactory");
    ProjectViewModelFactory factory = new ProjectViewModelFactory(useCaseHolder);
    // The view model is resolved lazily through the fragment-scoped provider.
    s1.a lazyViewModel = s1.c.a.a(viewModelProvider);
    FragmentViewModelProvider provider = new FragmentViewModelProvider<>(lazyViewModel);
    w1.l.c.i.f(owner, "fragment");
    w1.l.c.i.f(factory, "factory");
    w1.l.c.i.f(provider, "viewModelProvider");
    // The cast expects the provider to return a ProjectTransferViewModel; anything else throws
    // ClassCastException.
    target.viewModel = (ProjectTransferViewModel) provider.get(owner, w1.l.c.o.a(ProjectTransferViewModel.class), factory);
    target.ruleEngine = component.ruleEngine.get();
    target.layerConfig = AppComponent.provideLayerConfig(component);
    // A new StyleConstants per injection, not taken from the component.
    target.styleConstants = new StyleConstants();
  }
}
