/*
 * Adds nothing to FilterableView; implementing it declares the same filter and max-length
 * contract.
 */
package app.ui.view.contract;

public interface InputFilterView extends FilterableView {
}
