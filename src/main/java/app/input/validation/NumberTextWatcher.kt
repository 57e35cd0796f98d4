package app.input.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Forwards every callback to textWatcher, except that onTextChanged may first revert textInput to
 * the last accepted text.
 */
abstract class NumberTextWatcher<T: Number>(
        val textWatcher: TextWatcher,
        val textInput: EditText
): TextWatcher {
    /**
     * A cache of the last accepted text, restored when a value is rejected.
     */
    var lastValidText: String = ""

    abstract fun parseValue(text: String): T

    abstract fun isOutOfRange(value: T): Boolean

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        textWatcher.beforeTextChanged(charSequence, start, count, after)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text != null) {
            // Trimmed, so cached and restored text never keeps surrounding spaces.
            val newText = text.toString().trim()
            val outOfRange = try {
                isOutOfRange(parseValue(newText))
            } catch (e: NumberFormatException) {
                // Only digits, yet unparseable: the number does not fit the type
                newText.matches(Regex("[-+]?\\d+"))
            }
            // A true result rejects the new text and restores the cached one
            if (outOfRange) {
                textInput.setText(lastValidText)
                // setSelection throws past the end of the text, so the cursor is clamped to
                // what the field holds.
                val pos = Math.min(lastValidText.length, textInput.length())
                textInput.setSelection(pos)

                // Notify listeners about the restored text
                textWatcher.onTextChanged(lastValidText, start, before, pos)
                return
            }
            // Other text for which parseValue throws NumberFormatException is also accepted and cached.
            lastValidText = newText
            textWatcher.onTextChanged(text, start, before, count)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        textWatcher.afterTextChanged(editable)
    }
}
