/*
 * Extends the base view contract with reading and replacing input filters and setting a maximum
 * length.
 */
package app.ui.view.contract;

import android.text.InputFilter;

public interface FilterableView extends BaseView {
	InputFilter[] getFilters();

	void setFilters(InputFilter[] filters);

	void setMaxLength(Integer length);
}
