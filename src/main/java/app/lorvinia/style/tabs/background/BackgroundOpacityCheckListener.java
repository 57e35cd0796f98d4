/*
 * Handles toggles of the default background opacity check box. The new state goes to the
 * presenter. The box is then disabled while checked and enabled while unchecked, through the
 * presenter's view, which must be a BackgroundColorFragment.
 */
package app.lorvinia.style.tabs.background;

import android.widget.CompoundButton;

public final class BackgroundOpacityCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final BackgroundPresenter   presenter;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.presenter.setOpacityChecked(Boolean.valueOf(z).booleanValue());
    BackgroundContract view = (BackgroundContract) this.presenter.presenter;

    ((BackgroundColorFragment) view).setOpacityCheckEnabled(Boolean.valueOf(!Boolean.valueOf(z).booleanValue()).booleanValue());
  }

  public BackgroundOpacityCheckListener(BackgroundPresenter backgroundPresenter) {
    this.presenter = backgroundPresenter;
  }
}
