package app.location.gps;

import app.sync.Callback;

public final class QuaternaryStepCallback implements Callback {
  public final MainPresenter presenter;

  /**
   * Each invoke calls the presenter's onQuaternaryStep with this callback as the argument; it has
   * no other state.
   */
  public QuaternaryStepCallback(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void invoke() {
    presenter.onQuaternaryStep(this);
  }
}
