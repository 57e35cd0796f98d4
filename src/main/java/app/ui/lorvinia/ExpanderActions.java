/*
 * Adds the user-triggered expand and cancel actions to the ExpanderPresenter contract.
 */
package app.ui.lorvinia;

public interface ExpanderActions extends ExpanderPresenter {

    /**
     * User Actions
     */

    void expand();

    void cancel();
}
