/*
 * When run, places the cursor of the held autocomplete text view after its last character by
 * selecting at the text length.
 */
package app.ui.search;

import com.zenvezo.discovermobile.sylemex_ui.customviews.dropdown.NullableAutocompleteTextView;

public final class SelectEndRunnable implements Runnable {
    public final NullableAutocompleteTextView view;

    @Override
    public final void run() {
        view.setSelection(view.getText().length());
    }

    public SelectEndRunnable(NullableAutocompleteTextView view) {
        this.view = view;
    }
}
