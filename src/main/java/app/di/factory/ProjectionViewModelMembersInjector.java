/*
 * Injects a ProjectDialogFragment with its AndroidInjector, a ProjectTransferViewModel, a project
 * loader, a layer style adjuster and new StyleConstants. The constructor builds one
 * ProjectViewModelProvider from the component's use-case holder provider. Each inject() wraps that
 * provider in a DoubleCheck lazy, builds a ProjectViewModelFactory from a newly fetched
 * UseCaseHolder, and asks FragmentViewModelProvider to obtain the view model for the owning
 * fragment. The remaining fields come straight from the component.
 */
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
 * Fields go on the instance passed to inject(), but the view model is owned by the fragment given at
 * construction.
 */
public final class ProjectionViewModelMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  /**
   * Checked for null on every inject() before the view model is built.
   */
  public final ProjectDialogModule presenterBuilder;

  public final ProjectDialogFragment fragment;

  /**
   * Not final: inject() reads it each time, so replacing it changes which provider later lazies
   * wrap.
   */
  public javax.inject.Provider<ProjectTransferViewModel> viewModelProvider;

  public ProjectionViewModelMembersInjector(AppComponent component, ProjectDialogModule presenterBuilder, ProjectDialogFragment fragment, ProviderModule module) {
    this.component = component;
    this.presenterBuilder = presenterBuilder;
    this.fragment = fragment;
    // Built once per injector from the component's use-case provider and reused by every inject() call.
    javax.inject.Provider<UseCaseHolder> useCaseProvider = component.useCaseHolder;
    this.viewModelProvider = new ProjectViewModelProvider(useCaseProvider);
  }

  @Override
  public void inject(Object instance) {
    ProjectDialogFragment target = (ProjectDialogFragment) instance;
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(target, component.createInjector());
    ProjectDialogModule module = presenterBuilder;
    ProjectDialogFragment owner = this.fragment;
    UseCaseHolder useCaseHolder = component.useCaseHolder.get();
    Objects.requireNonNull(module);
    // A null holder throws here, reported under the name useCaseFactory, before any factory
    // exists.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseHolder, "useCaseFactory");
    ProjectViewModelFactory factory = new ProjectViewModelFactory(useCaseHolder);
    // The view model is resolved lazily through the fragment-scoped provider.
    dagger.Lazy lazyViewModel = dagger.internal.DoubleCheck.lazy(viewModelProvider);
    FragmentViewModelProvider provider = new FragmentViewModelProvider<>(lazyViewModel);
    // These checks reject a null owner, factory or provider before obtainViewModel runs.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(owner, "fragment");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(factory, "factory");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, "viewModelProvider");
    target.menuViewModel = (ProjectTransferViewModel) provider.obtainViewModel(owner, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProjectTransferViewModel.class), factory);
    target.projectLoader = component.activityNavigator.get();
    target.projectStyleAdjuster = AppComponent.provideLayerConfig(component);
    target.styleConstants = new StyleConstants();
  }
}
