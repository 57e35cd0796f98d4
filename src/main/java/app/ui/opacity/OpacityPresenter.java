/*
 * Presenter contract for the opacity screen; it adds no members beyond Presenter.
 */
package app.ui.opacity;

import app.presenter.Presenter;

public interface OpacityPresenter extends Presenter {
}
