/*
 * Injects a PolygonForegroundLayerFragment with its injector and a new
 * PolygonForegroundLayerPresenter. That presenter owns a fresh SymbolCategoryPresenter and a fresh
 * OpacityPresenterImpl. Apart from the injector, nothing is taken from the component.
 */
package app.di.factory;

import app.discover.polygon.style.foreground.PolygonForegroundLayerFragment;
import app.discover.polygon.style.foreground.PolygonForegroundLayerPresenter;
import app.ui.opacity.OpacityPresenterImpl;
import app.symbol.category.SymbolCategoryPresenter;

public final class SectionInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public SectionInjector(AppComponent component, PolygonForegroundLayerFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    PolygonForegroundLayerFragment fragment = (PolygonForegroundLayerFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    PolygonForegroundLayerPresenter presenter = new PolygonForegroundLayerPresenter();
    // Both sub-presenters are created on each inject call and set before the presenter reaches the
    // fragment, so each fragment gets its own pair.
    presenter.symbolCategoryPresenter = new SymbolCategoryPresenter();
    presenter.opacityPickerPresenter = new OpacityPresenterImpl();
    fragment.presenter = presenter;
  }
}
