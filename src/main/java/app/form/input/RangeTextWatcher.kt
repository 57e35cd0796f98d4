/*
 * Wraps another TextWatcher and keeps an EditText's whole-number value between minValue and
 * maxValue, inclusive. In-range numbers and any text that is not a Long, such as "" or "-", are
 * remembered and forwarded unchanged. An out-of-range number is replaced with the last remembered
 * text, with the caret clamped to the field's length.
 */
package app.form.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class RangeTextWatcher(
    private val textWatcher: TextWatcher,
    private val textInput: EditText,
    private val maxValue: Long,
    private val minValue: Long
) : TextWatcher {
    /**
     * Starts empty, so an out-of-range first entry clears the field.
     */
    private var lastValidText: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        textWatcher.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(s == null)
        return
        val editTextStr = s.toString()
        val updatedText = editTextStr.trim()


        try {
            val value = updatedText.toLong()
            if (value <= maxValue && value >= minValue) {
                lastValidText = updatedText
                textWatcher.onTextChanged(s, start, before, count)
            } else {
                // This setText re-enters the watcher, which then sees the restored text.
                textInput.setText(lastValidText)

                var len = lastValidText.length
                val length = textInput.length()
                if (len > length) len = length


                textInput.setSelection(len)
                // The wrapped watcher receives the restored text, with count set to the clamped
                // caret position.
                textWatcher.onTextChanged(
                    lastValidText, start, before, len
                )
            }
        } catch (_:NumberFormatException ){
            lastValidText = updatedText
            textWatcher.onTextChanged(s, start, before, count)

        }

    }

    override fun afterTextChanged(s: Editable?) {
        textWatcher.afterTextChanged(s)
    }
}
