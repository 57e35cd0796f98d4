/*
 * Edits a whole-number setting on a digits-only keyboard, and reformats the parsed value as an
 * integer on DONE.
 */
package com.zenvezo.discovermobile.activities.settings

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText

class IntegerEditTextPreference(context: Context, attrs: AttributeSet) : NumberEditTextPreference(context, attrs) {

    override fun formatValue(value: Float): String {
        // toInt truncates toward zero, so 12.7 becomes "12" and -3.9 becomes "-3".
        return value.toInt().toString()
    }

    override fun setupEditText(editText: EditText) {
        super.setupEditText(editText)

        editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_DONE
        // There is no signed or decimal flag, so the keyboard offers no minus sign or separator.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
