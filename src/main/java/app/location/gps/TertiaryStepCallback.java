package app.location.gps;

import app.sync.Callback;

public final class TertiaryStepCallback implements Callback {
  public final MainPresenter presenter;

  /**
   * Each invoke calls the presenter's onTertiaryStep with this callback as the argument; it has no
   * other state.
   */
  public TertiaryStepCallback(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void invoke() {
    presenter.onTertiaryStep(this);
  }
}
