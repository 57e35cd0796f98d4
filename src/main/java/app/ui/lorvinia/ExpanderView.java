/*
 * Callbacks a presenter drives on its view: onShow and onHide as the panel appears or hides, and
 * onDismiss after the hide slide ends.
 */
package app.ui.lorvinia;

public interface ExpanderView {

    /**
     * Lifecycle
     */

    void onShow();

    void onHide();

    void onDismiss();


}
