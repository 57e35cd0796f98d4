package app.location.gps;

import app.sync.Callback;

public final class QuinaryStepCallback implements Callback {
  public final MainPresenter presenter;

  /**
   * Each invoke calls the presenter's onQuinaryStep with this callback as the argument; it has no
   * other state.
   */
  public QuinaryStepCallback(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void invoke() {
    presenter.onQuinaryStep(this);
  }
}
