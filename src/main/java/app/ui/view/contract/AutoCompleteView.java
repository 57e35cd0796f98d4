/*
 * Adds auto-complete behaviour to the base view contract: it takes a dropdown adapter and a
 * selected model, shows or dismisses the dropdown, requests focus, and exposes the width and
 * compound drawables.
 */
package app.ui.view.contract;

import android.graphics.drawable.Drawable;

import r1.b.a.u.a.dropdown.DropdownAdapter;
import r1.b.a.u.a.dropdown.DropdownModel;

public interface AutoCompleteView extends BaseView {
	void setAdapter(DropdownAdapter adapter);

	void setSelection(DropdownModel selection);

	boolean requestFocus();

	int getWidth();

	Drawable[] getCompoundDrawables();

	void dismissDropDown();

	void showDropDown();
}
