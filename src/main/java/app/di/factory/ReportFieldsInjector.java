/*
 * Injects an OpacityPickerFragment with its injector and a new OpacityPickerPresenter, which wraps
 * a new OpacityPresenterImpl. The outer presenter goes into the fragment's
 * imageLayerStylePresenter field.
 */
package app.di.factory;

import r1.b.a.b.a0.q.l.opacity.OpacityPickerFragment;
import r1.b.a.b.a0.q.l.opacity.OpacityPickerPresenter;
import app.ui.opacity.OpacityPresenterImpl;

public final class ReportFieldsInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public ReportFieldsInjector(AppComponent component, OpacityPickerFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    OpacityPickerFragment fragment = (OpacityPickerFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    OpacityPickerPresenter presenter = new OpacityPickerPresenter();
    // The nested presenter is attached before the outer one reaches the fragment; nothing here
    // comes from the component.
    presenter.opacityPickerPresenter = new OpacityPresenterImpl();
    fragment.imageLayerStylePresenter = presenter;
  }
}
