/*
 * Listener that ColorPresenter adds to the FillStyle's override list. When it fires, it unchecks
 * the shadow box, but only while the presenter's presenter field is non-null; otherwise it does
 * nothing.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.map.overlay.OverrideListener;

import java.io.Serializable;

public final class ShadowResetAction implements OverrideListener, Serializable {
  public final ColorPresenter presenter;

  public ShadowResetAction(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onOverride() {
    ColorPresenter colorPresenter = this.presenter;
    if (!(colorPresenter.presenter == null)) {
      ((ColorPickerFragment) colorPresenter.getView()).getShadowCheckBox().setChecked(false);
    }
  }
}
