/*
 * Forwards the glow check box's changes to ColorPresenter.onGlowToggled, which sets the
 * annotation's cleared flag and the box's enabled state.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.widget.CompoundButton;

public final class PatternCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final ColorPresenter presenter;

  public PatternCheckListener(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    presenter.onGlowToggled(b);
  }
}
