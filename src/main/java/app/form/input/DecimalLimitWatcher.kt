/*
 * Keeps decimal text typed into an EditText to at most nine characters without a point, or ten
 * with one, and to a single decimal point. It does this by writing a trimmed,
 * one-character-shorter text back into the field from inside onTextChanged.
 */
package app.form.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DecimalLimitWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        charSequence?.let {
            // An empty field (for example, after everything is deleted) has nothing to check, and
            // the indexing below needs at least one character.
            if (it.isEmpty()) return

            val newTextStr = it.toString().trim()

            if (!newTextStr.contains(".") && newTextStr.length > 9) {
                // setText fires this watcher again with the shorter text, which then passes the
                // checks. The caret is moved to the end. For example, "1234567890" becomes
                // "123456789".
                editText.setText(newTextStr.substring(0, newTextStr.length - 1))
                editText.setSelection(editText.text!!.length)
            } else if (newTextStr.contains(".") && newTextStr.length > 10) {
                editText.setText(newTextStr.substring(0, newTextStr.length - 1))
                editText.setSelection(editText.text!!.length)
            } else if (!newTextStr.substring(0, newTextStr.length - 1).contains(".")) {
                // Reached only when the earlier characters hold no point. A point typed as the
                // tenth character is dropped, so "123456789." becomes "123456789".
                val lastChar = newTextStr[newTextStr.length - 1]

                if (lastChar == '.' && newTextStr.length > 9) {
                    editText.setText(newTextStr.substring(0, newTextStr.length - 1))
                    editText.setSelection(editText.text!!.length)
                }
            } else if (newTextStr.substring(0, newTextStr.length - 1).contains(".")) {
                // A point already exists earlier in the text, so a second point at the end is
                // removed.
                val lastChar = newTextStr[newTextStr.length - 1]

                if ((lastChar == '.')
                ) {
                    editText.setText(newTextStr.substring(0, newTextStr.length - 1))
                    editText.setSelection(editText.text!!.length)
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
