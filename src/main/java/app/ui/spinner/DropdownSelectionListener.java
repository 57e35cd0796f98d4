package app.ui.spinner;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

/**
 * Handles displaying the chosen item once the user selects an item from the
 * dropdown.
 * @param <T> The value type.
 */
public final class DropdownSelectionListener<T> implements ValueSelectListener<T> {
    /* Final instance members. */
    public final DropdownSpinnerLayout<T> spinner;
    public final ValueSelectListener listener;

    public DropdownSelectionListener(DropdownSpinnerLayout<T> parent, ValueSelectListener listener) {
        spinner = parent;
        this.listener = listener;
    }

    /**
     * The caller's listener runs before the spinner text updates and the dropdown closes; an
     * exception there skips both.
     */
    @Override
    public final void onValueSelected(T selectedValue) {
        // Invoke the listener.
        listener.onValueSelected(selectedValue);

        // Display the item in the spinner.
        spinner.showValue(selectedValue);
        // Requires findView to resolve symbol_spinner to a NullableAutocompleteTextView.
        NullableAutocompleteTextView symbolSearch = (NullableAutocompleteTextView) spinner.findView(R.id.symbol_spinner);
        symbolSearch.dismissDropDown();
    }
}
