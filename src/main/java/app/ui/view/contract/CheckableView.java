/*
 * Adds a setter for checked state to the base view contract, taking a nullable Boolean.
 */
package app.ui.view.contract;

public interface CheckableView extends BaseView {
	void setChecked(Boolean checked);
}
