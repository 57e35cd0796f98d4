package app.location.gps;

import app.sync.Callback;

public final class SecondaryStepCallback implements Callback {
  public final MainPresenter presenter;

  /**
   * Each invoke calls the presenter's onSecondaryStep with this callback as the argument; it has
   * no other state.
   */
  public SecondaryStepCallback(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void invoke() {
    presenter.onSecondaryStep(this);
  }
}
