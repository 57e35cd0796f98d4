/*
 * Forwards the pattern check box's changes to ColorPresenter.onPatternToggled, which sets the
 * opacity override flag and the box's enabled state.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.widget.CompoundButton;

public final class ShadowCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final ColorPresenter presenter;

  public ShadowCheckListener(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    presenter.onPatternToggled(b);
  }
}
