/*
 * Holds the attached view and the layer being styled. Binding a layer while a view is present
 * triggers refreshView, which by default only binds listeners.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.map.overlay.BaseLayer;
import app.lorvinia.style.tabs.TabStyleView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter implements TabStyleView {

  public StyleView view;

  public BaseLayer styleModel;

  @Override
  public void bindStyle(BaseLayer baseLayer) {
    Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
    styleModel = baseLayer;

    // With no view yet there is nothing to refresh; subclass attachView methods bind once the view
    // arrives.
    if (getView() != null) {
      refreshView();
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  public BaseLayer getStyleModel() {
    return styleModel;
  }

  public void refreshView() {
    bindListeners();
  }

  public abstract StyleView getView();
}
