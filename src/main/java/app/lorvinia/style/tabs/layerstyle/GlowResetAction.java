/*
 * Listener that ColorPresenter sets on the layer's annotation; when it fires it unchecks the glow
 * box, and a state change then reaches onGlowToggled(false) through PatternCheckListener.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.map.overlay.OverrideListener;

import java.io.Serializable;

public final class GlowResetAction implements OverrideListener, Serializable {
  public final ColorPresenter presenter;

  public GlowResetAction(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onOverride() {
    ((ColorPickerFragment) presenter.getView()).getGlowCheckBox().setChecked(false);
  }
}
