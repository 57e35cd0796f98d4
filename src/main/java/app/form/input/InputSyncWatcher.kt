/*
 * Copies each text change from a SimpleTextInputField's edit view into its input model. It skips
 * text with leading or trailing whitespace and does nothing while inputModel is null.
 */
package app.form.input

import android.text.Editable
import android.text.TextWatcher

class InputSyncWatcher (private val inputView: SimpleTextInputField) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {}

    override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val currentText = inputView.getEditTextView().text.toString()
        if (currentText != currentText.trim()) return // only write to actual values and not white space

        if (inputView.inputModel != null) {
            inputView.setInputModelText(text)
        }
    }
}
