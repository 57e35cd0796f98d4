/*
 * Holds a reference to its DropdownField so the autocomplete view's text-select callback can reach
 * that field.
 */
package app.audio.recorder.item;

import com.zenvezo.discovermobile.sylemex_ui.customviews.dropdown.NullableAutocompleteTextView;

public final class DropdownSelectListener implements NullableAutocompleteTextView.TextSelectListener {
	
	public final DropdownField owner;
	
	public DropdownSelectListener(DropdownField dropdownField) {
		owner = dropdownField;
	}
}
