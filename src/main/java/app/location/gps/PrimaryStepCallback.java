package app.location.gps;

import app.sync.Callback;

public final class PrimaryStepCallback implements Callback {
  public final MainPresenter presenter;

  /**
   * Each invoke calls the presenter's onPrimaryStep with this callback as the argument; it has no
   * other state.
   */
  public PrimaryStepCallback(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void invoke() {
    presenter.onPrimaryStep(this);
  }
}
