/*
 * Listener that ColorPresenter sets on the layer's opacity; when it fires it unchecks the pattern
 * box, and a state change then reaches onPatternToggled(false) through ShadowCheckListener.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.map.overlay.OverrideListener;

import java.io.Serializable;

public final class PatternResetAction implements OverrideListener, Serializable {
  public final ColorPresenter presenter;

  public PatternResetAction(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onOverride() {
    ((ColorPickerFragment) presenter.getView()).getPatternCheckBox().setChecked(false);
  }
}
