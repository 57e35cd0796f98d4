/*
 * Injects a DefaultStyleFragment with its AndroidInjector and a new DefaultStylePresenter. Each
 * call builds its own presenter and its own TabStyleData style mapper.
 */
package app.di.factory;

import app.lorvinia.style.tabs.TabStyleData;
import app.ui.style.defaultline.DefaultStyleFragment;
import app.ui.style.defaultline.DefaultStylePresenter;

import java.util.Objects;

public final class DeviceStatusMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public DeviceStatusMembersInjector(AppComponent component, DefaultStyleFragment fragment) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    DefaultStyleFragment fragment = (DefaultStyleFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    // Throws NullPointerException if the component is null.
    Objects.requireNonNull(component);
    // The presenter takes nothing from the component; its only dependency is the new TabStyleData.
    DefaultStylePresenter presenter = new DefaultStylePresenter();
    presenter.styleMapper = new TabStyleData();
    fragment.presenter = presenter;
  }
}
