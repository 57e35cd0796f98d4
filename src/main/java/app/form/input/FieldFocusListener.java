package app.form.input;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Enables the field name text of an {@link AutocompleteInputField} while its input view has focus.
 */

public final class FieldFocusListener implements View.OnFocusChangeListener {

    @NonNull
    public final AbstractInputView inputView;

    /**
     * The name text is enabled exactly while the view has focus. inputView must be an
     * AutocompleteInputField, or the cast fails.
     */
    @Override
    public final void onFocusChange(View view, boolean b) {
        ((AutocompleteInputField) inputView).getFieldNameText().setEnabled(b);
    }

    public FieldFocusListener(@NonNull AbstractInputView inputView) {
        this.inputView = inputView;
    }
}
