/*
 * Listener that ColorPresenter sets on the layer's alpha; when it fires it unchecks the fill box,
 * and if that changes the state, FillCheckListener then runs onFillToggled(false).
 */
package app.lorvinia.style.tabs.layerstyle;

import app.map.overlay.OverrideListener;

import java.io.Serializable;

public final class FillResetAction implements OverrideListener, Serializable {
  public final ColorPresenter presenter;

  public FillResetAction(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onOverride() {
    ((ColorPickerFragment) presenter.getView()).getFillCheckBox().setChecked(false);
  }
}
