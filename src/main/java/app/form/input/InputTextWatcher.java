/*
 * Text watcher that forwards each text change of a TextInputField to that field's input model
 * handling.
 */
package app.form.input;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * {@link TextWatcher} that forwards text changes of a {@link TextInputField} to its input model.
 */
public final class InputTextWatcher implements TextWatcher {

    public final TextInputField inputWidget;

    public InputTextWatcher(TextInputField inputWidget) {
        this.inputWidget = inputWidget;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while no input model is bound are ignored. Only onTextChanged reacts; the
        // before and after hooks are empty.
        if (inputWidget.getInputModel() != null) {
            inputWidget.setInputModelText(s);
        }
        return;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
