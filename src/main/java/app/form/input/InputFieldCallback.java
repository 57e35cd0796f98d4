/*
 * Text-select listener for a NullableAutocompleteTextView that holds the AutocompleteInputField it
 * belongs to.
 */
package app.form.input;

import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

public final class InputFieldCallback implements NullableAutocompleteTextView.TextSelectListener {
    public final AutocompleteInputField inputView;

    public InputFieldCallback(AutocompleteInputField inputView) {
        this.inputView = inputView;
    }
}
