/*
 * Keeps a TextEditHolder's value in step with its text field; only onTextChanged acts, and the
 * other two callbacks do nothing.
 */
package app.audio.recorder.item;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputTextWatcher implements TextWatcher {
    public final TextEditHolder owner;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    public InputTextWatcher(TextEditHolder textEditHolder) {
        this.owner = textEditHolder;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is passed, not just the changed range, so the holder always
        // receives the complete field value.
        this.owner.setValue(s);
    }
}
