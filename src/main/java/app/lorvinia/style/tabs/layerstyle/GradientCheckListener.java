/*
 * Forwards the shadow check box's changes to ColorPresenter.onShadowToggled, which switches the
 * style between its default name and its custom name.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.widget.CompoundButton;

public final class GradientCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final ColorPresenter presenter;

  public GradientCheckListener(ColorPresenter colorPresenter) {
    this.presenter = colorPresenter;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    presenter.onShadowToggled(b);
  }
}
