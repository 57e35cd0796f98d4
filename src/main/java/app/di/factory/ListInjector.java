/*
 * Injects a BufferBorderStyleFragment with its injector and a new BufferBorderStyleModel as
 * bufferBorderStylePresenter. The model gets its own OpacityPresenterImpl.
 */
package app.di.factory;

import app.style.layer.border.BufferBorderStyleFragment;
import app.style.layer.border.BufferBorderStyleModel;
import app.ui.opacity.OpacityPresenterImpl;

public final class ListInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public ListInjector(AppComponent component, BufferBorderStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    BufferBorderStyleFragment fragment = (BufferBorderStyleFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    BufferBorderStyleModel model = new BufferBorderStyleModel();
    // Set before the model reaches the fragment, so the fragment is never given a model that lacks
    // its opacity presenter.
    model.opacityPickerPresenter = new OpacityPresenterImpl();
    fragment.bufferBorderStylePresenter = model;
  }
}
