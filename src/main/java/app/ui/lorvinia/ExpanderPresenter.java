/*
 * Presenter contract over ExpanderView that adds onExpandFinished, which ShowAnimationListener
 * calls when the show slide ends.
 */
package app.ui.lorvinia;

import app.ui.mvp.Presenter;

public interface ExpanderPresenter extends Presenter<ExpanderView> {
    /**
     * Lifecycle
     */

    void onExpandFinished();
}
