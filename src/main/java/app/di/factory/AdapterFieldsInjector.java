package app.di.factory;

import app.tools.fragment.dip.DipDirectionFragment;

/**
 * Sets only the injector field of a DipDirectionFragment; any other target type throws
 * ClassCastException.
 */
public final class AdapterFieldsInjector implements s1.b.b {

  public final AppComponent component;

  public AdapterFieldsInjector(AppComponent component, DipDirectionFragment fragment) {
    this.component = component;
  }

  @Override
  public void a(Object target) {
    ((DipDirectionFragment) target).injector = component.createInjector();
  }
}
