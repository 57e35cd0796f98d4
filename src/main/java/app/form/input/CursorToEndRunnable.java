/*
 * Runnable that moves a NullableAutocompleteTextView's cursor to the end of its text, reading the
 * length when it runs rather than when it is posted.
 */
package app.form.input;

import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;

public final class CursorToEndRunnable implements Runnable {
    public final NullableAutocompleteTextView editText;

    @Override
    public final void run() {
        NullableAutocompleteTextView textView = this.editText;
        textView.setSelection(textView.getText().length());
    }

    public CursorToEndRunnable(NullableAutocompleteTextView editText) {
        this.editText = editText;
    }
}
