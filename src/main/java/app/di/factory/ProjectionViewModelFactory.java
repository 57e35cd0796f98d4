/*
 * Creates the members injector for a ProjectDialogFragment. It passes a new ProjectDialogModule
 * and the fragment itself, which then serves as the owner of the injector's view model.
 */
package app.di.factory;

import app.mobile.client.layers.inject.module.ProjectDialogModule;
import app.layers.menu.ProjectDialogFragment;

import java.util.Objects;

public final class ProjectionViewModelFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public ProjectionViewModelFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    ProjectDialogFragment fragment = (ProjectDialogFragment) instance;
    Objects.requireNonNull(fragment);
    // The same fragment is both the target here and the view-model owner; the ProviderModule
    // argument is null.
    return new ProjectionViewModelMembersInjector(component, new ProjectDialogModule(), fragment, null);
  }
}
