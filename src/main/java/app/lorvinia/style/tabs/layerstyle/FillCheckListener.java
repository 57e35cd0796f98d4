/*
 * Forwards the fill check box's state changes to ColorPresenter.onFillToggled, which writes the
 * alpha override flag and the box's enabled state.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.widget.CompoundButton;

public final class FillCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final ColorPresenter presenter;

  public FillCheckListener(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    presenter.onFillToggled(b);
  }
}
