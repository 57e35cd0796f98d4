/*
 * Holds a MainPresenter reference in a final field and nothing else.
 */
package app.location.gps;

public final class PresenterHolder {
  public final MainPresenter presenter;

  public PresenterHolder(MainPresenter presenter) {
    this.presenter = presenter;
  }
}
